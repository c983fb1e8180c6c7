// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package compat;

public class SwitchRunnable implements Runnable {
    public SwitchRunnable(Object target, int kind, Object argument) {
    }

    @Override
    public void run() {
    }
}
