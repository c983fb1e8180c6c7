// Stand-in for AndroidX's WindowInsetsCompat: wraps the framework's WindowInsets.
package app.compat;

import android.view.WindowInsets;

public final class WindowInsetsState {
    public final WindowInsets insets;
    public final WindowInsetsStateImpl impl;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
        this.impl = new WindowInsetsStateImpl(insets);
    }

    public int leftInset() {
        return impl.systemWindowInsets().insets.left;
    }

    public int topInset() {
        return impl.systemWindowInsets().insets.top;
    }

    public int rightInset() {
        return impl.systemWindowInsets().insets.right;
    }

    public int bottomInset() {
        return impl.systemWindowInsets().insets.bottom;
    }
}
