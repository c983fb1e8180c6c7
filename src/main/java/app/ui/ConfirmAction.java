package app.ui;

/**
 * An action that a dialog button confirms.
 */
public interface ConfirmAction {
    void perform();
}
