/*
 * Opens an image in a full-screen dialog when clicked. Mode 0 shows the band logo URL, mode 1
 * shows the pending logo, and any other mode only reports that no image exists. Each image branch
 * inflates dialog_fullscreen_image and passes the URL and its fullImageView through Glide's
 * request chain. It then shows the dialog in the platform's black full-screen theme and warns with
 * a long toast that not every image can be magnified.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

/**
 * Shows the image in a full-screen dialog.
 */
public final class ImageViewerClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ImageViewerClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // An empty URL means there is nothing to show, so a short toast is shown instead
                // of the dialog; a null URL throws here.
                if (activity.bandLogoUrl.length() > 0) {
                    String str = activity.bandLogoUrl;
                    // The layout is inflated without a parent because the Dialog supplies its own
                    // window.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_fullscreen_image, null);
                    View findViewById = inflate.findViewById(R.id.fullImageView);
                    ImageView v = (ImageView) findViewById;
                    com.bumptech.glide.o_2 c2 = com.bumptech.glide.b.c(activity);
                    new com.bumptech.glide.m_2(c2.a, c2, Drawable.class, c2.b).x(str).w(v);
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(inflate);
                    dialog.show();
                    Toast.makeText(activity, "Not all images magnify.", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(activity, "No image available.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                // Same steps as mode 0, but reading pendingLogo instead of bandLogoUrl.
                if (activity.pendingLogo.length() > 0) {
                    String str = activity.pendingLogo;
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_fullscreen_image, null);
                    View findViewById = inflate.findViewById(R.id.fullImageView);
                    ImageView v = (ImageView) findViewById;
                    com.bumptech.glide.o_2 c2 = com.bumptech.glide.b.c(activity);
                    new com.bumptech.glide.m_2(c2.a, c2, Drawable.class, c2.b).x(str).w(v);
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(inflate);
                    dialog.show();
                    Toast.makeText(activity, "Not all images magnify.", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(activity, "No image available.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                Bitmap secondaryBitmap = MainActivity.primaryBitmap;
                // The default mode never opens a viewer, whatever bitmaps are held.
                Toast.makeText(activity, "No image available.", Toast.LENGTH_SHORT).show();
        }
    }
}
