// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.lifecycle;

public class C_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public u_2 f;
}
