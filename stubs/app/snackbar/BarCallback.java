// Stand-in for the snackbar manager's callback: shows or dismisses one bar.
package app.snackbar;

public interface BarCallback {
    void show();

    void dismiss(int event);
}
