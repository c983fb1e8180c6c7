// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package A;

public class i_2 {
    public Object b;
}
