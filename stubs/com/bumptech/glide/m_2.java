// Stand-in for the image loader's request builder: x(url) names the image; w(view) or w(target)
// loads it off the main thread, decodes it with BitmapFactory and hands it over on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import imagetarget.ImageTarget;

public final class m_2 {
    private final ExecutorService loader;
    private String url;

    public m_2(Object loader, o_2 manager, Class<?> type, Context context) {
        this.loader = (ExecutorService) loader;
    }

    public m_2 x(String url) {
        this.url = url;
        return this;
    }

    public void w(ImageView view) {
        load(view::setImageBitmap);
    }

    public void w(ImageTarget target) {
        load(target::onResourceReady);
    }

    private void load(Consumer<Bitmap> receiver) {
        Handler main = new Handler(Looper.getMainLooper());
        String source = url;
        loader.execute(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> receiver.accept(bitmap));
                }
            } catch (Exception ignored) {
                // A picture that can't be had leaves the view as it is.
            }
        });
    }
}
