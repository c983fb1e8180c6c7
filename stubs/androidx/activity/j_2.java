// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.activity;

public class j_2 {
    public Runnable b;
}
