// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package A;

public class a_2 {
    public static int d(int first, int second) {
        return first;
    }
}
