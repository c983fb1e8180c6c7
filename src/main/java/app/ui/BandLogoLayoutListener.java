/*
 * Loads the band logo into its ImageView once the view tree has been laid out, and falls back to
 * the bundled app logo when no logo URL is set.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

/**
 * Ensures band logo loads after layout pass.
 */
public final class BandLogoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView imageView;
    public final MainActivity activity;

    public BandLogoLayoutListener(ImageView imageView, MainActivity activity) {
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ImageView v = this.imageView;
        // Removing itself first makes this a one-shot listener; left registered, it would reload
        // on every layout pass.
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MainActivity activity = this.activity;
        if (activity.bandLogoUrl.length() > 0) {
            // The kind "bandLogo" is the same string that BandImageTarget stores into
            // primaryBitmap.
            MainActivity.loadImage(activity, v, activity.bandLogoUrl, "bandLogo");
        } else {
            v.setImageResource(R.drawable.app_logo);
        }
    }
}
