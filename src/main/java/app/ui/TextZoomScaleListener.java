/*
 * Pinch handler that multiplies the text view's zoomScale by each gesture step, clamps the result
 * to minZoom and maxZoom, and applies it.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import com.example.diskeryexpressmobile.ZoomableTextView;

/**
 * Handles pinch-to-zoom logic for the TextView.
 */
public final class TextZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableTextView view;

    public TextZoomScaleListener(ZoomableTextView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ZoomableTextView view = this.view;
        float currentZoom = view.zoomScale;
        float factor = detector.getScaleFactor();
        float targetZoom = currentZoom * factor;
        
        float min = view.minZoom;
        float max = view.maxZoom;
        
        // An inverted range is rejected before clamping, with the same message that Kotlin's
        // coerceIn uses.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        
        float finalZoom = targetZoom;
        if (targetZoom < min) finalZoom = min;
        if (targetZoom > max) finalZoom = max;
        
        // applyZoom runs only when the zoom changes: with maxZoom at 3.0 and the zoom already at
        // 3.0, a 1.1 step gives 3.3, which clamps to 3.0 and is skipped.
        if (finalZoom != view.zoomScale) {
            view.zoomScale = finalZoom;
            view.applyZoom();
        }
        return true;
    }
}
