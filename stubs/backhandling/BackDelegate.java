// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package backhandling;

public interface BackDelegate {
    void startListening(BackHandler handler, com.google.android.material.navigation.NavigationView view, boolean animate);
}
