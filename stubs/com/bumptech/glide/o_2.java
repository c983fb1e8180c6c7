// Stand-in for the image loader's request manager: the loader's threads (a) and context (b).
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class o_2 {
    public final ExecutorService a;
    public final Context b;

    public o_2(ExecutorService loader, Context context) {
        this.a = loader;
        this.b = context;
    }
}
