// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class p_2 implements i_2 {
    public final Object d = new Object();
    public com.bumptech.glide.e_2 h;
    public android.content.Context a;
    public ThreadPoolExecutor f;

    public compat.FetchedFont c() {
        return new compat.FetchedFont();
    }

    public void b() {
    }

    @Override
    public void a(k_2 callback) {
    }
}
