/*
 * Posted view task: mode 0 hides the ImageView, and any other mode replaces its bitmap with a copy
 * resized to fit 60 percent of the parent's width and gives the view a matching LinearLayout
 * width.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.ranges.RangesKt;

/**
 * Hides image or rescales it.
 */
public final class ImageViewRunnable implements Runnable {
    public final int mode;
    public final ImageView imageView;

    public ImageViewRunnable(ImageView imageView, int mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        ImageView v = this.imageView;
        switch (this.mode) {
            case 0:
                Bitmap b0 = MainActivity.primaryBitmap;
                v.setVisibility(View.GONE);
                break;
            default:
                Drawable drawable = v.getDrawable();
                // Only bitmap drawables are resized; a missing drawable or any other kind leaves
                // the view unchanged.
                BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                if (bitmapDrawable != null) {
                    Bitmap bmp = bitmapDrawable.getBitmap();
                    ViewParent parent = v.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    // Without a View parent, the width falls back to 200, which gives a target of
                    // 120.
                    int targetWidth = (int) ((parentView != null ? parentView.getWidth() : 200) * 0.6);
                    
                    // The width is clamped to at least 100 and at most targetWidth, and coerceIn
                    // throws if targetWidth is below 100. Example: a parent 1000 wide gives 600,
                    // so a 1200x800 bitmap becomes 600 wide and 400 high and keeps its aspect
                    // ratio, while a bitmap 50 wide is enlarged to 100.
                    int scaledWidth = RangesKt.coerceIn(bmp.getWidth(), 100, targetWidth);
                    int scaledHeight = (int) (scaledWidth * ((float) bmp.getHeight() / bmp.getWidth()));
                    
                    Bitmap scaled = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true);
                    v.setImageBitmap(scaled);
                    
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(scaledWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    v.setLayoutParams(lp);
                    v.requestLayout();
                }
        }
    }
}
