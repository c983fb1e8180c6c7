/*
 * Robolectric tests of pinch and double-tap zoom on the result text (ZoomableTextView) and in the
 * picture viewer dialog (ZoomableImageView). The event, pinch and doubleTap helpers build finger
 * MotionEvents and send them through dispatchTouchEvent, so the views' own gesture handling does
 * the zooming. The tests then read zoomScale, the text size, currentScale and the picture's mapped
 * bounds. The text scale is expected to survive a restart until the menu resets it. The viewer's
 * double-tap zoom is driven with the main looper idled by hand.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 8 and 9: text zoom on the result, and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
    /**
     * Builds one event with a pointer per point, with ids from 0 in the order given; the events of
     * one gesture share the same down time. The trailing arguments set no meta or button state, a
     * precision of 1, device 0, no edge flags, source 0 and flags 0.
     */
    private static MotionEvent event(long down, long time, int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers `from` apart; the pinch takes hold 40 further along, then ends `to` apart. */
    static void pinch(View view, float x, float y, float from, float to) {
        long down = SystemClock.uptimeMillis();
        // Trace for from 200 and to 360: the spans are 200, 240 and 360. The second finger goes
        // down at 200, then the fingers move to 240 and to 360, so the scale from where the pinch
        // takes hold is 360 / 240 = 1.5.
        float[] spans = {from, from + (to > from ? 40 : -40), to};
        view.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, new float[] {x - from / 2, y}));
        for (int step = 0; step < spans.length; step++) {
            // Pointer index 1 is shifted into the action's index bits, so the event reads as the
            // second finger going down. The pointer-up below uses the same bits.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(event(down, down + 10 + step * 20, action, new float[] {x - spans[step] / 2, y}, new float[] {x + spans[step] / 2, y}));
        }
        float[] c = {x - to / 2, y};
        view.dispatchTouchEvent(event(down, down + 80, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, new float[] {x + to / 2, y}));
        // The second finger lifts first, and then the first finger ends the gesture alone.
        view.dispatchTouchEvent(event(down, down + 90, MotionEvent.ACTION_UP, c));
    }

    static void doubleTap(View view, float x, float y) {
        // Two down-up pairs 150 ms apart at one point fall within Android's default double-tap
        // timeout of 300 ms.
        long t = SystemClock.uptimeMillis();
        float[] p = {x, y};
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, p));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, p));
        view.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, p));
        view.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, p));
        App.waitFor(() -> true);
    }

    @Test
    public void pinchAndDoubleTapMagnifyTheTextWithinItsLimitsAndTheSizeIsKept() throws Exception {
        MainActivity main = App.start();
        ZoomableTextView result = main.findViewById(R.id.result);
        float normal = result.getTextSize();
        // The pinch scales by 360 / 240 = 1.5, and the text size follows the scale.
        pinch(result, 150, 40, 200, 360);
        assertEquals(1.5f, result.zoomScale, 0.01f);
        assertEquals(normal * 1.5f, result.getTextSize(), 0.5f);
        // 1.5 × 2000 / 240 is about 12.5, which is capped at the upper limit of 3.0.
        pinch(result, 150, 40, 200, 2000);
        assertEquals(3.0f, result.zoomScale, 0f);
        // Spans 900, 860 and 200 give 3.0 × 200 / 860 ≈ 0.70, which is raised to the lower limit
        // of 0.75.
        pinch(result, 150, 40, 900, 200);
        assertEquals(0.75f, result.zoomScale, 0f);

        // Double taps are expected to go from 0.75 to 2.0, then to 1.0, then to 2.0 again. Each
        // value is waited for rather than asserted at once.
        doubleTap(result, 100, 40);
        App.waitFor(() -> result.zoomScale == 2.0f);
        doubleTap(result, 100, 40);
        App.waitFor(() -> result.zoomScale == 1.0f);
        doubleTap(result, 100, 40);
        App.waitFor(() -> result.zoomScale == 2.0f);

        // The new activity starts with the last scale, 2.0, until "Reset magnification" restores
        // 1.0 and the original text size.
        ZoomableTextView restarted = App.startAgainstServer().findViewById(R.id.result);
        assertEquals(2.0f, restarted.zoomScale, 0f);
        App.selectMenu((MainActivity) restarted.getContext(), "Reset magnification");
        assertEquals(1.0f, restarted.zoomScale, 0f);
        assertEquals(normal, restarted.getTextSize(), 0.5f);
    }

    @Test
    public void theViewerOpensZoomsPansAndCloses() throws Exception {
        MainActivity main = App.start();
        // Opening the viewer also shows a toast warning that not all images magnify.
        main.findViewById(R.id.band_image).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("Not all images magnify.", ShadowToast.getTextOfLatestToast());
        ZoomableImageView image = viewer.findViewById(R.id.fullImageView);
        App.waitFor(() -> image.getDrawable() != null && image.getWidth() > 0);
        // The 160 x 120 picture fits the 320 px wide viewer at 2x.
        assertEquals(2.0f, ZoomableImageView.currentScale(image), 0.001f);
        float x = image.getWidth() / 2f;
        float y = image.getHeight() / 2f;

        // Double taps step through 2x and 4x (with the notice), then back to the smallest scale.
        doubleTap(image, x, y);
        assertEquals("Maximum zoom level reached", ShadowToast.getTextOfLatestToast());
        App.waitFor(() -> Math.abs(ZoomableImageView.currentScale(image) - 4.0f) < 0.001f);
        doubleTap(image, x, y);
        App.waitFor(() -> Math.abs(ZoomableImageView.currentScale(image) - image.minScale) < 0.001f);
        doubleTap(image, x, y);
        App.waitFor(() -> Math.abs(ZoomableImageView.currentScale(image) - 2.0f) < 0.001f);

        // A pinch is damped to 60 percent and stops at the largest scale.
        pinch(image, x, y, 200, 360);
        // The pinch ratio of 1.5 is damped to 1 + 0.5 × 0.6 = 1.3, which from 2.0 gives 2.6.
        assertEquals(2.0f * 1.3f, ZoomableImageView.currentScale(image), 0.01f);
        // The toasts are cleared so that the notice checked below must come from this pinch.
        ShadowToast.reset();
        pinch(image, x, y, 200, 2000);
        assertEquals(image.maxScaleLimit, ZoomableImageView.currentScale(image), 0.001f);
        assertEquals("Maximum zoom level reached", ShadowToast.getTextOfLatestToast());

        // A pan past the edge snaps back, so the picture still covers the view's width.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, new float[] {x, y}));
        // A single finger drags 2000 px to the right, far beyond the picture's edge.
        image.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, new float[] {x + 2000, y}));
        image.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_UP, new float[] {x + 2000, y}));
        // Once the drag is released, the left edge of the picture is expected to come back to the
        // view's left edge at 0.
        App.waitFor(() -> displayed(image).left <= 0.5f);
        assertEquals(0f, displayed(image).left, 0.5f);

        // A double tap off the centre, released while the zoom still runs, ends at the full step.
        t = SystemClock.uptimeMillis();
        float[] p = {x, y - 60};
        image.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, p));
        image.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, p));
        // With the clock no longer pushed ahead at each frame, the release lands mid-zoom.
        ShadowChoreographer.setPaused(true);
        image.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, p));
        // Idling 100 ms lets the zoom from the second tap start before the release at t + 250
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        image.dispatchTouchEvent(event(t + 150, t + 250, MotionEvent.ACTION_UP, p));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Starting from the largest scale, the double tap ends at minScale, even though the finger
        // lifted mid-zoom.
        assertEquals(image.minScale, ZoomableImageView.currentScale(image), 0.001f);

        viewer.onBackPressed();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void noPictureGivesItsNotice() throws Exception {
        MainActivity main = App.start();
        App.search(main, "ALL");
        // default_picture in the list view, and record 2's bundled logo, both lead to the no-image
        // toast instead of opening the viewer.
        main.findViewById(R.id.default_picture).performClick();
        assertEquals("No image available.", ShadowToast.getTextOfLatestToast());
        App.search(main, "2");
        ShadowToast.reset();
        main.findViewById(R.id.band_logo).performClick();
        assertEquals("No image available.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Maps the drawable's own bounds through displayMatrix to find where the picture lies in the
     * view; a left of 0 means its left edge meets the view's.
     */
    private static RectF displayed(ZoomableImageView image) {
        Drawable drawable = image.getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        image.displayMatrix.mapRect(rect);
        return rect;
    }
}
