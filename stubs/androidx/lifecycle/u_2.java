// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.lifecycle;

public class u_2 {
    public void d(l_2 event) {
    }
}
