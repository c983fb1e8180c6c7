// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.emoji2.text;

public interface i_2 {
    void a(k_2 callback);
}
