// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 {
    public k_2(com.bumptech.glide.e_2 callback, ThreadPoolExecutor executor) {
    }
}
