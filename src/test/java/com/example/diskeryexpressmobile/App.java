package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.RecordServer;

/** Starts the app as the launcher does, against the records server stand-in, and waits on it. */
final class App {
    static SplashActivity splash;

    /** Launches the splash, lets it hand over, and returns MainActivity with its first record shown. */
    static MainActivity start() throws Exception {
        RecordServer.start();
        return startAgainstServer();
    }

    /** Like start, but against the server as the test has set it. */
    static MainActivity startAgainstServer() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.hasResult);
        return main;
    }

    /** Runs the main looper, its clock and the server until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Runs a search as a user does: types into the box and presses the search button. */
    static void search(MainActivity main, String query) {
        main.hasResult = false;
        ((TextView) main.findViewById(R.id.searchBox)).setText(query);
        main.findViewById(R.id.searchButton).performClick();
        waitFor(() -> main.hasResult);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Clicks the drawer row with this title, as a user does after opening the drawer. */
    static void selectMenu(MainActivity main, String title) {
        main.findViewById(R.id.menuButton).performClick();
        View row = findText(main.findViewById(R.id.nav_view), title);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
