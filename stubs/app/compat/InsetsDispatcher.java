// Stand-in for ViewCompat.dispatchApplyWindowInsets: hands on to the framework.
package app.compat;

import android.view.View;

public final class InsetsDispatcher {
    public static void dispatchApplyWindowInsets(View view, WindowInsetsState insets) {
        view.dispatchApplyWindowInsets(insets.insets);
    }
}
