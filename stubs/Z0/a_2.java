// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package Z0;

public class a_2 {
    public static Object a;
}
