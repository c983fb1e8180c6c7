// Stand-in for the image loader's custom target: receives the decoded bitmap on the main thread.
package imagetarget;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);
}
