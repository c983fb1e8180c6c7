// Stand-in for the image loader's entry point: c(context) gives the request manager.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    public static o_2 c(Context context) {
        return new o_2(LOADER, context);
    }
}
