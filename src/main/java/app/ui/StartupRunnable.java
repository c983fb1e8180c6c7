/*
 * Startup task whose fields change type with mode. In mode 0, payload is the splash logo, aux is
 * its text and executor is the SplashActivity. In any other mode, payload is an emoji2 loader, aux
 * is a callback and executor is a ThreadPoolExecutor.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diskeryexpressmobile.SplashActivity;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the splash fade-in or the emoji font loading.
 */
public final class StartupRunnable implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object aux;
    public final Object executor;

    public StartupRunnable(Object payload, Object aux, Object executor, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.aux = aux;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = SplashActivity.zero;
                final ImageView logo = (ImageView) this.payload;
                // Alpha is zeroed before animating, so both views fade in from invisible over 2500
                // ms.
                logo.setAlpha(0.0f);
                TextView txt = (TextView) this.aux;
                txt.setAlpha(0.0f);
                logo.animate().alpha(1.0f).setDuration(2500).start();
                txt.animate().alpha(1.0f).setDuration(2500).start();
                // The next step, TaskRunner mode 2, is posted to the main looper 6500 ms after the
                // start, which is 4000 ms after the fade ends.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(2, (SplashActivity) this.executor), 6500);
                break;
            default: {
                androidx.emoji2.text.l_2 loader = (androidx.emoji2.text.l_2) this.payload;
                final com.bumptech.glide.e_2 callback = (com.bumptech.glide.e_2) this.aux;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.executor;
                try {
                    androidx.emoji2.text.g_2 g2 = com.bumptech.glide.d_2.e(loader.b);
                    if (g2 == null) {
                        // This is thrown inside the try, so the catch below reports it like any
                        // other failure.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.p_2 p2 = (androidx.emoji2.text.p_2) g2.b;
                    synchronized (p2.d) {
                        p2.f = executor;
                    }
                    ((androidx.emoji2.text.i_2) g2.b).a(new androidx.emoji2.text.k_2(callback, executor));
                } catch (Throwable t) {
                    // Any failure is passed to callback.L, and the executor is shut down so that
                    // it accepts no further tasks.
                    callback.L(t);
                    executor.shutdown();
                }
            }
        }
    }
}
