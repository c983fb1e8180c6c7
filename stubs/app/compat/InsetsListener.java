// Stand-in for AndroidX's OnApplyWindowInsetsListener.
package app.compat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
