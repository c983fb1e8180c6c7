// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package e;

public class L_2 {
    public android.view.View l;
}
