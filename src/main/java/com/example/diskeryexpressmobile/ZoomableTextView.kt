/*
 * A text view whose size is always baseTextSize times zoomScale. The scale is read from
 * preferences at construction, applied in init and saved again on every applyZoom call, and both
 * gesture listeners receive this view.
 */
package com.example.diskeryexpressmobile

import app.ui.DoubleTapZoomListener
import app.ui.TextZoomScaleListener
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.TextView

/**
 * The result text, magnified by a pinch or a double tap. The magnification is kept across
 * restarts.
 */
class ZoomableTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    /**
     * Captured once from the XML size so zooms never compound: 14 px at a scale of 1.5 gives 21
     * px, whatever the previous zoom was.
     */
    private val baseTextSize = textSize
    @JvmField val minZoom = 0.75f
    @JvmField val maxZoom = 3.0f
    /**
     * Falls back to 1.0, the unscaled size, when nothing has been saved yet.
     */
    @JvmField var zoomScale = context.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).getFloat(ZOOM, 1.0f)

    val scaleDetector = ScaleGestureDetector(context, TextZoomScaleListener(this))
    val gestureDetector = GestureDetector(context, DoubleTapZoomListener(this, 1))

    init {
        applyZoom()
    }

    fun applyZoom() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * zoomScale)
        context.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit().putFloat(ZOOM, zoomScale).apply()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // A pinch is not also a scroll of the page beneath.
        if (event.pointerCount > 1) parent.requestDisallowInterceptTouchEvent(true)
        // Returns true for every event, so this view keeps each gesture from its first touch.
        return true
    }

    companion object {
        const val ZOOM = "text_zoom"
    }
}
