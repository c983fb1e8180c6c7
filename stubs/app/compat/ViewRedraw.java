// Stand-in for ViewCompat.postInvalidateOnAnimation: hands on to the framework.
package app.compat;

import android.view.View;

public final class ViewRedraw {
    public static void invalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
