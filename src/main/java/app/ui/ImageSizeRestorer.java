package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Puts back the width and height an image view had before it was switched to wrap content.
 */
public final class ImageSizeRestorer implements Runnable {
    public final ImageView imageView;
    public final int width;
    public final int height;

    public ImageSizeRestorer(ImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }
}
