/*
 * Routes each ValueAnimator frame to one effect chosen by kind, casting target to the type that
 * kind needs: zooming, parent redraw, drawer scrim tint or alpha.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.example.diskeryexpressmobile.ZoomableTextView

class AnimationUpdateListener(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixes kind 1; the view argument is accepted but not stored.
     */
    constructor(target: A.i_2, view: View) : this(1, target)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as ZoomableTextView
                // The animator must yield Float values here, or the cast throws
                // ClassCastException.
                view.zoomScale = animation.animatedValue as Float
                view.applyZoom()
            }

            1 -> {
                val parent = ((target as A.i_2).b as e.L_2).l.parent as View
                parent.invalidate()
            }

            2 -> {
                // Uses animatedFraction (0 to 1) rather than animatedValue, so the animator's
                // value type does not matter here.
                val fraction = animation.animatedFraction
                val mixed = A.a_2.d(-0x67000000, K0.a_2.c(Z0.a_2.a, 0, fraction))
                (target as DrawerLayout).setScrimColor(mixed)
            }

            else -> {
                (target as h1.j_2)
                    .d.alpha = animation.animatedValue as Float
            }
        }
    }
}
