// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package appcompat;

public class PendingTask {
    public static void runPending(PendingTask task) {
    }
}
