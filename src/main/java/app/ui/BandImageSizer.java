/*
 * Shows the bundled app logo in an ImageView as a placeholder, tags the view "default" and fits
 * the logo centered. It runs as a posted Runnable, and it resizes the view only when the view's
 * layout params are LinearLayout params.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

public final class BandImageSizer implements Runnable {
    public final ImageView imageView;
    public final boolean large;
    public final MainActivity activity;

    public BandImageSizer(ImageView imageView, boolean large, MainActivity mainActivity) {
        this.imageView = imageView;
        this.large = large;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        LinearLayout.LayoutParams layoutParams;
        ImageView imageView = this.imageView;
        ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
        if (layoutParams3 instanceof LinearLayout.LayoutParams) {
            layoutParams = (LinearLayout.LayoutParams) layoutParams3;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            boolean large = this.large;
            MainActivity mainActivity = this.activity;
            // Sizes are converted from dp so the box keeps the same physical size on any screen
            // density. It is 200 dp square when large is true, which ActivityLayoutCoroutine
            // passes in landscape, and 120 dp otherwise.
            layoutParams.width = large ? MainActivity.dpToPx(mainActivity, 200) : MainActivity.dpToPx(mainActivity, 120);
            layoutParams.height = large ? MainActivity.dpToPx(mainActivity, 200) : MainActivity.dpToPx(mainActivity, 120);
        }
        imageView.setTag("default");
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.logo);
    }
}
