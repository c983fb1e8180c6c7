/*
 * An ImageView that fits its drawable inside the view, then lets the user pan with one finger,
 * zoom by pinch or double tap, and snaps the image back into bounds on release. The shown
 * transform is baseMatrix (the fit scale and centering) followed by suppMatrix (the user's zoom
 * and pan), combined into displayMatrix. Any change to suppMatrix must be followed by
 * updateImageMatrix, or the screen falls out of step. onTouchEvent pans directly and passes every
 * event on to a GestureDetector and a ScaleGestureDetector, whose listeners come from app.ui.
 * animateZoom steps the zoom through fixed levels with an animator.
 */
package com.example.diskeryexpressmobile

import app.ui.DoubleTapZoomListener
import app.ui.ImageZoomScaleListener
import app.ui.ZoomPanAnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import widget.CompatImageView
import kotlin.math.min

class ZoomableImageView(context: Context, attrs: AttributeSet) : CompatImageView(context, attrs, 0) {

    @JvmField val baseMatrix = Matrix()
    /**
     * Holds only the user's zoom and pan. It is cleared on every refit, so a new drawable or view
     * size discards any zoom.
     */
    @JvmField val suppMatrix = Matrix()
    /**
     * Scratch result of base then supp. Both updateImageMatrix and getScale overwrite it, and
     * getDisplayRect reads whatever it last held.
     */
    @JvmField val displayMatrix = Matrix()
    /**
     * The smaller of 1 and the fit scale, set by fitImageToView. It is compared with the overall
     * scale, which includes the base scale.
     */
    @JvmField var minScale = 1.0f
    @JvmField val mediumScaleLimit = 2.0f
    @JvmField val maxScaleLimit = 4.0f
    @JvmField val matrixValues = FloatArray(9)

    var isDragging = false
    /**
     * Last pointer position seen while dragging. Each move pans by the distance from this point,
     * so it must be updated after every step.
     */
    val lastTouch = PointF()

    val scaleDetector = ScaleGestureDetector(context, ImageZoomScaleListener(this, context))
    val gestureDetector = GestureDetector(context, DoubleTapZoomListener(this, 0))

    init {
        // Needed so the view draws with imageMatrix exactly as given.
        scaleType = ImageView.ScaleType.MATRIX
    }

    fun fitImageToView() {
        val drawable = drawable ?: return

        var imageWidth = drawable.intrinsicWidth.toFloat()
        var imageHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // Before layout the size is zero. onSizeChanged calls this again once a real size is
        // known.
        if (viewWidth <= 0 || viewHeight <= 0) return

        // Guard against tiny or missing intrinsic sizes
        if (imageWidth < 10f) imageWidth = 10f
        if (imageHeight < 10f) imageHeight = 10f

        // Example: a 2000x1000 image in a 1000x800 view gives min(0.5, 0.8) = 0.5, so minScale is
        // 0.5. The translate is (0, 150), which centres a 1000x500 image vertically.
        val scale = min(viewWidth / imageWidth, viewHeight / imageHeight)
        minScale = min(1f, scale)

        baseMatrix.reset()
        baseMatrix.postScale(scale, scale)
        baseMatrix.postTranslate((viewWidth - imageWidth * scale) / 2, (viewHeight - imageHeight * scale) / 2)

        suppMatrix.reset()
        updateImageMatrix()
        getScale()
    }

    fun updateImageMatrix() {
        displayMatrix.set(baseMatrix)
        displayMatrix.postConcat(suppMatrix)
        imageMatrix = displayMatrix
    }

    /**
     * On-screen bounds of the drawable, found by mapping its intrinsic rectangle through
     * displayMatrix.
     */
    private fun getDisplayRect(): RectF? {
        val drawable = drawable ?: return null
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        displayMatrix.mapRect(rect)
        return rect
    }

    /**
     * Rebuilds displayMatrix and reads its x scale. This equals the zoom only while the matrices
     * hold just scales and translations.
     */
    private fun getScale(): Float {
        displayMatrix.set(baseMatrix)
        displayMatrix.postConcat(suppMatrix)
        displayMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImageToView()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                lastTouch.set(event.x, event.y)

                // Tell parent NOT to intercept touch events while we're zooming
                parent.requestDisallowInterceptTouchEvent(true)
                gestureDetector.onTouchEvent(event)
                scaleDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a 100x100 image in a 400x400 view fits at scale 4 while minScale is 1.
                // Panning is therefore allowed even before any zoom, and the snap on release
                // recentres it.
                if (event.pointerCount == 1 && isDragging && getScale() > minScale) {
                    val dx = event.x - lastTouch.x
                    val dy = event.y - lastTouch.y
                    suppMatrix.postTranslate(dx, dy)
                    updateImageMatrix()
                    lastTouch.set(event.x, event.y)
                }
                gestureDetector.onTouchEvent(event)
                scaleDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                gestureDetector.onTouchEvent(event)
                scaleDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)

                val rect = getDisplayRect()
                if (rect != null) {
                    val viewWidth = width.toFloat()
                    val viewHeight = height.toFloat()

                    val deltaX = when {
                        // If the image is narrower than the view it is centred. Otherwise a gap at
                        // either edge is closed. Example: with a view 1000 wide and the image
                        // spanning 100 to 1300, the image is moved by -100.
                        rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
                        rect.left > 0 -> -rect.left
                        rect.right < viewWidth -> viewWidth - rect.right
                        else -> 0f
                    }

                    val deltaY = when {
                        rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
                        rect.top > 0 -> -rect.top
                        rect.bottom < viewHeight -> viewHeight - rect.bottom
                        else -> 0f
                    }

                    if (deltaX != 0f || deltaY != 0f) {
                        // Snapshot of the matrix at release. The animator adds its shift on top of
                        // the current matrix, so a zoom animation still running is not undone.
                        val startMatrix = Matrix(suppMatrix)
                        // Progress runs from 0 to 1 over 200 ms. The listener gets the snapshot
                        // and the total shift.
                        val va = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 200
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(ZoomPanAnimatorListener(this@ZoomableImageView, startMatrix, deltaX, deltaY))
                        }
                        va.start()
                    }
                }
                // The detectors still receive the release so they can finish their gestures.
                gestureDetector.onTouchEvent(event)
                scaleDetector.onTouchEvent(event)
            }

            else -> {
                gestureDetector.onTouchEvent(event)
                scaleDetector.onTouchEvent(event)
            }
        }

        // Return true to consume the event
        return true
    }


    override fun setImageDrawable(dr: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(dr)
        // Each new drawable is refitted and any zoom on the old one is dropped.
        fitImageToView()
    }

    companion object {
        const val notRestrict = 0

        /**
         * Cycles the zoom. Below the medium limit it goes to medium, below the maximum it goes to
         * the maximum, and otherwise it returns to minScale. Example: 1.0 goes to 2.0, 2.0 goes to
         * 4.0, and 4.0 goes to minScale.
         */
        @JvmStatic fun animateZoom(view: ZoomableImageView, focusX: Float, focusY: Float) {
            // Rounded to a thousandth: an animation can end a float's width short of its target,
            // and the step must still count as reached.
            val currentScale = Math.round(view.getScale() * 1000) / 1000f
            val targetScale = when {
                currentScale < view.mediumScaleLimit -> view.mediumScaleLimit
                currentScale < view.maxScaleLimit -> view.maxScaleLimit
                else -> view.minScale
            }

            if (targetScale == view.maxScaleLimit && currentScale < view.maxScaleLimit) {
                Toast.makeText(view.context, "Maximum zoom level reached", Toast.LENGTH_SHORT).show()
            }

            ValueAnimator.ofFloat(currentScale, targetScale).apply {
                duration = 220
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    // postScale multiplies, so each frame uses the animated value divided by the
                    // live scale. Example: at 1.5 with a frame value of 1.8, the factor is 1.2.
                    // Scaling about the focus keeps that point fixed on screen.
                    val scaleFactor = scale / view.getScale()
                    view.suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
                    view.updateImageMatrix()
                }
                start()
            }
        }

        /**
         * Gives other classes access to the private getScale.
         */
        @JvmStatic fun currentScale(view: ZoomableImageView): Float = view.getScale()
    }
}
