// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package endicon;

public class ClearIconDelegate {
    public void animateIcon(boolean show) {
    }
}
