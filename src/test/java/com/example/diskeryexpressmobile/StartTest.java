/*
 * Robolectric test that the splash finishes with its logo faded in to full opacity, and that
 * MainActivity then shows the latest record. It also prints the text of every visible TextView on
 * the main screen. Finally it saves a PNG of the window to the path in the "screenshot" system
 * property, which defaults to target/main-screen.png.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** Job 1: the splash fades in and hands over to MainActivity, which lays out its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHandsOverToTheFirstScreen() throws Exception {
        MainActivity main = App.start();
        assertTrue(App.splash.isFinishing());
        assertEquals(1.0f, App.splash.findViewById(R.id.splashLogo).getAlpha(), 0.01f);
        assertEquals("Northern Soul Revue - Wigan Nights (1976)", App.text(main, R.id.albumresvw));

        // What a person sees: the visible texts of the main screen, and a picture of it.
        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Main screen:" + texts);
        // Drawing the decor view into a bitmap of the same size captures the whole window. PNG is
        // lossless, so the quality value of 100 has no effect.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/main-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and an empty TextView adds no line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
