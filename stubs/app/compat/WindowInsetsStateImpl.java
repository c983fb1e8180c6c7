// Stand-in for AndroidX's WindowInsetsCompat.Impl: reads and consumes the system window insets.
package app.compat;

import android.view.WindowInsets;

import app.graphics.InsetValues;

public final class WindowInsetsStateImpl {
    private final WindowInsets insets;

    public WindowInsetsStateImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues systemWindowInsets() {
        return new InsetValues(insets.getInsets(WindowInsets.Type.systemBars()));
    }

    /**
     * Unlike AndroidX, which passes this call to the framework's consumeSystemWindowInsets, this
     * stub only copies the insets with the system-bar insets set to none.
     */
    public WindowInsetsState consumeSystemWindowInsets() {
        return new WindowInsetsState(new WindowInsets.Builder(insets)
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.NONE).build());
    }
}
