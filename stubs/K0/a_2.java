// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package K0;

public class a_2 {
    public static int c(Object interpolator, int start, float fraction) {
        return start;
    }
}
