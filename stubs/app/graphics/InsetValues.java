// Stand-in for AndroidX's Insets: wraps the framework's Insets.
package app.graphics;

import android.graphics.Insets;

public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(Insets.NONE);
    public final Insets insets;

    public InsetValues(Insets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetValues && ((InsetValues) other).insets.equals(insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
