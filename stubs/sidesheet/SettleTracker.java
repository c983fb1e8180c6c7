// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package sidesheet;

public class SettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
