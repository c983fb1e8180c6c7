// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
