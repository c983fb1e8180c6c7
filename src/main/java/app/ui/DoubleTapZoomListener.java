/*
 * Turns a double tap into a zoom on the view given at construction. The mode must match that
 * view's type, because each branch casts it and a mismatch throws ClassCastException. Both
 * branches return true, which consumes the gesture.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.diskeryexpressmobile.ZoomableImageView;
import com.example.diskeryexpressmobile.ZoomableTextView;

/**
 * Handles double-tap zoom for both ImageView and TextView.
 *
 * ZoomableImageView (mode 0): zooms at the tapped point.
 * ZoomableTextView (other modes): animates to 2.0x below 1.4x, otherwise back to 1.0x.
 */
public final class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final View view;

    public DoubleTapZoomListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        View view = this.view;
        int i = this.mode;
        switch (i) {
            case 0:
                float x = e.getX();
                float y = e.getY();
                ZoomableImageView.animateZoom((ZoomableImageView) view, x, y);
                return true;
            default:
                ZoomableTextView v = (ZoomableTextView) view;
                float f = v.zoomScale;
                // The 1.4 threshold makes this a toggle: from 1.0 the target is 2.0, and from 1.6
                // it is 1.0, so a second double tap undoes the first.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(f, f < 1.4f ? 2.0f : 1.0f);
                // The animation runs for 180 ms with deceleration, and its frames go to
                // AnimationUpdateListener mode 0 with this view.
                ofFloat.setDuration(180);
                ofFloat.setInterpolator(new DecelerateInterpolator());
                ofFloat.addUpdateListener(new AnimationUpdateListener(0, v));
                ofFloat.start();
                return true;
        }
    }
}
