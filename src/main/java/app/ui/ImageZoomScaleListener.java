/*
 * Pinch handler that damps each scale step, keeps the image scale between the view's minScale and
 * maxScaleLimit, and applies the change to suppMatrix around the pinch focus.
 */
package app.ui;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import com.example.diskeryexpressmobile.ZoomableImageView;

/**
 * Handles pinch-to-zoom logic for the ImageView.
 */
public final class ImageZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;
    public final Context context;

    public ImageZoomScaleListener(ZoomableImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Damping keeps 60 percent of each step: a raw factor of 1.5 becomes 1.3, and 0.5 becomes
        // 0.7.
        float f = ((scaleFactor - 1.0f) * 0.6f) + 1.0f;
        ZoomableImageView view = this.view;
        float scale = ZoomableImageView.currentScale(view);
        float targetScale = scale * f;
        
        float minScale = view.minScale;
        float maxScale = view.maxScaleLimit;
        
        // This is checked before clamping, so the toast shows when a pinch pushes past the limit
        // but not while the scale already sits exactly at it.
        boolean isAtLimit = targetScale > maxScale;
        if (targetScale < minScale) {
            targetScale = minScale;
        }
        if (targetScale > maxScale) {
            targetScale = maxScale;
        }
        
        if (isAtLimit && scale != maxScale) {
            Toast.makeText(this.context, "Maximum zoom level reached", Toast.LENGTH_SHORT).show();
        }
        
        // Posting the ratio moves the current scale to targetScale: a scale of 2.0 with a target
        // of 2.6 posts 1.3.
        float deltaFactor = targetScale / scale;
        view.suppMatrix.postScale(deltaFactor, deltaFactor, detector.getFocusX(), detector.getFocusY());
        view.updateImageMatrix();
        return true;
    }
}
