package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.example.diskeryexpressmobile.ZoomableImageView;

/**
 * Animates the matrix translation.
 */
public final class ZoomPanAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomableImageView view;
    public final Matrix matrix;
    public final float dx;
    public final float dy;
    private float applied;

    public ZoomPanAnimatorListener(ZoomableImageView view, Matrix matrix, float dx, float dy) {
        this.view = view;
        this.matrix = matrix;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int i = ZoomableImageView.notRestrict;
        float fraction = animation.getAnimatedFraction();
        ZoomableImageView view = this.view;
        // Each frame adds only the part of the shift not yet applied, so a zoom animation still
        // running keeps its scaling. For example, dx 100 from fraction 0.25 to 0.5 adds 25 px.
        view.suppMatrix.postTranslate(dx * (fraction - applied), dy * (fraction - applied));
        applied = fraction;
        view.updateImageMatrix();
    }
}
