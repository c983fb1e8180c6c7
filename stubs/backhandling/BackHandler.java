// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package backhandling;

public interface BackHandler {
    void handleBack();
}
