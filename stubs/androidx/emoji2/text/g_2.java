// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.emoji2.text;

public class g_2 {
    public Object b;
}
