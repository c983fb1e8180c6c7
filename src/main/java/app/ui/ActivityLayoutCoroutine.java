/*
 * Refreshes MainActivity's band header in one pass. It finds the band image, logo, landscape logo,
 * name and default picture views and resets their sizes, then picks images from the activity's
 * pendingLogo and bandLogoUrl fields. invoke builds a fresh copy through create and runs
 * invokeSuspend once, and nothing in the body suspends. The band name is read from the shared
 * bandInfo reference when the block runs, so it shows whatever the caller stored there by then.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * A two-argument suspend block: the 2 passed to super is that arity, and create drops its first
 * argument and keeps only activity and bandInfo.
 */
public final class ActivityLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Ref.ObjectRef bandInfo;

    public ActivityLayoutCoroutine(MainActivity mainActivity, Ref.ObjectRef bandInfo, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.bandInfo = bandInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ActivityLayoutCoroutine(this.activity, this.bandInfo, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLayoutCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, so the view work below runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        View viewFindViewById = mainActivity.findViewById(R.id.band_image);
        ImageView imageView = (ImageView) viewFindViewById;
        View viewFindViewById2 = mainActivity.findViewById(R.id.band_logo);
        ImageView imageView2 = (ImageView) viewFindViewById2;
        View viewFindViewById3 = mainActivity.findViewById(R.id.band_name);
        TextView textView = (TextView) viewFindViewById3;
        View viewFindViewById4 = mainActivity.findViewById(R.id.band_logo_landscape);
        ImageView imageView3 = (ImageView) viewFindViewById4;
        ImageView imageView4 = (ImageView) mainActivity.findViewById(R.id.default_picture);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the flag later picks the landscape
        // logo view and the larger placeholder size.
        boolean landscape = mainActivity.getResources().getConfiguration().orientation == 2;
        // The band image's layout size is saved before it is switched to wrap content, so the
        // original width and height can be handed to the ImageSizeRestorer posted below.
        int width = imageView.getLayoutParams().width;
        int height = imageView.getLayoutParams().height;
        // The logo is cleared and set to wrap content (-2) in both directions, so a picture or
        // fixed size from an earlier band does not linger.
        imageView2.setImageDrawable(null);
        ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        imageView2.setLayoutParams(layoutParams);
        imageView2.requestLayout();
        ViewParent parent = imageView.getParent();
        // The parent is resized, shown or hidden only when it is a LinearLayout; any other parent
        // is left alone.
        LinearLayout imageContainer = parent instanceof LinearLayout ? (LinearLayout) parent : null;
        if (imageContainer != null) {
            imageView.setVisibility(0);
            imageView.getLayoutParams().height = -2;
            imageContainer.getLayoutParams().height = -2;
            imageView.requestLayout();
            imageContainer.requestLayout();
        }
        // With a pending logo, the band image is loaded and shown and the default picture is
        // hidden (8 is GONE); with an empty one, the container is hidden and the default picture
        // is shown and made clickable.
        if (mainActivity.pendingLogo.length() > 0) {
            MainActivity.loadImage(mainActivity, imageView, mainActivity.pendingLogo, "bandImage");
            imageView.setTag("band_image");
            imageView.setVisibility(0);
            if (imageContainer != null) {
                imageContainer.setVisibility(0);
            }
            imageView4.setVisibility(8);
        } else {
            if (imageContainer != null) {
                imageContainer.setVisibility(8);
            }
            imageView4.setVisibility(0);
            imageView4.setTag("default");
            imageView4.setOnClickListener(new ImageViewerClickListener(mainActivity, 2));
        }
        imageView2.post(new ImageViewRunnable(imageView2, 1));
        imageView.post(new ImageSizeRestorer(imageView, width, height));
        if (mainActivity.bandLogoUrl.length() > 0) {
            // The swap to band_logo_landscape happens in both branches, so in landscape the
            // band_logo cleared above stays empty.
            if (landscape) {
                imageView2 = imageView3;
            }
            MainActivity.loadImage(mainActivity, imageView2, mainActivity.bandLogoUrl, "bandLogo");
        } else {
            if (landscape) {
                imageView2 = imageView3;
            }
            // With no logo URL, BandImageSizer puts the bundled logo in place: 200 dp square in
            // landscape, 120 dp otherwise.
            imageView2.post(new BandImageSizer(imageView2, landscape, mainActivity));
        }
        // bandInfo.element must hold text or null, or this cast fails.
        textView.setText((CharSequence) this.bandInfo.element);
        // The TaskRunner posted next has kind 0, which only calls requestLayout on this TextView.
        textView.setVisibility(0);
        // Returns the boolean result of post, not Unit like the other blocks.
        return textView.post(new TaskRunner(0, textView));
    }
}
