// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package h1;

public class j_2 {
    public android.view.View d;
}
