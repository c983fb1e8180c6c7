/*
 * Image-load target that puts each delivered bitmap into its ImageView and, depending on the kind
 * string given at construction, also keeps it in one of MainActivity's static bitmap fields.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.diskeryexpressmobile.MainActivity;

import imagetarget.ImageTarget;

/**
 * Shows a loaded band bitmap and stores it by its kind.
 */
public final class BandImageTarget extends ImageTarget {
    public final ImageView imageView;
    public final String imageKind;

    public BandImageTarget(ImageView imageView, String imageKind) {
        this.imageView = imageView;
        this.imageKind = imageKind;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap b = (Bitmap) obj;
        this.imageView.setImageBitmap(b);
        String str = this.imageKind;
        // Only "bandLogo" and "bandImage" are stored; any other kind is displayed but not kept,
        // and a null kind throws here.
        if (str.equals("bandLogo")) {
            MainActivity.primaryBitmap = b;
        } else if (str.equals("bandImage")) {
            MainActivity.secondaryBitmap = b;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }
}
