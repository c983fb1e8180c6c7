package app.navigation;

import android.text.TextPaint;

import app.text.FontCallback;
import app.text.TextOwner;

import java.lang.ref.WeakReference;

/***************************************************************************
 * Text width measurement
 *      (1) Measures the width of a string with an anti-aliased paint.
 *      (2) Caches the width until the measurer is marked dirty again.
 *      (3) Keeps only a weak reference to its owner.
 **************************************************************************/
public final class TextWidthMeasurer {

    // The painter used to measure characters (flag 1 = anti-alias).
    public final TextPaint paint = new TextPaint(1);

    public app.fonts.FontResource font;

    public final FontCallback fontCallback;

    // The width of the string last measured by the Paint.
    public float textWidth;

    // "True" if the string must be measured again.
    public boolean dirty;

    // Weak link to the owner of this measurer.
    public WeakReference owner;

    /**
     * A new measurer starts dirty, so the first call always measures.
     */
    public TextWidthMeasurer(TextOwner owner) {
        this.fontCallback = new FontCallback(1, this);
        this.dirty = true;
        this.owner = new WeakReference<>((Object) null);
        this.owner = new WeakReference<>(owner);
    }

    public final float getTextWidth(String str) {
        // Return the cached width while it is still valid.
        if (!this.dirty) {
            // The cached width is returned whatever string is passed, so callers must set dirty
            // whenever the text or paint changes.
            return this.textWidth;
        } else {
            // Measure the width; a null string has zero width.
            this.textWidth = str == null ? 0.0F : this.paint.measureText(str, 0, str.length());

            // Reads the font ascent; the value is not used.
            if (str != null) {
                Math.abs(this.paint.getFontMetrics().ascent);
            }

            // The width stays cached until dirty is set again.
            this.dirty = false;
            return this.textWidth;
        }
    }
}
