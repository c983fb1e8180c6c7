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
        // Resetting to the start matrix on every frame keeps translations from piling up. For
        // example, dx 100 at fraction 0.25 gives exactly 25 px.
        view.suppMatrix.set(this.matrix);
        view.suppMatrix.postTranslate(dx * fraction, dy * fraction);
        view.updateImageMatrix();
    }
}
