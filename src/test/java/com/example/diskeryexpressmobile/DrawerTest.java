/*
 * Robolectric tests that start the app through App, choose drawer items with App.selectMenu and
 * check where each one leads: a browser intent, inset padding, the version bar, the server's
 * system message, texts in the result, restart and exit, and the back hint from a key press and
 * from the predictive-back callback.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;

/** Jobs 6 and 10: the drawer menu and back. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void aLinkOpensTheBrowserAndClosesTheDrawer() throws Exception {
        MainActivity main = App.start();
        App.selectMenu(main, "Website");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.recordvault.example/", intent.getDataString());
        // Choosing a link also closes the drawer, which leaves the navigation view GONE.
        assertEquals(View.GONE, main.findViewById(R.id.nav_view).getVisibility());
    }

    @Test
    public void theDrawerKeepsItsItemsClearOfTheSystemBars() throws Exception {
        MainActivity main = App.start();
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Top 24 and bottom 48 system-bar insets must become the menu's padding and be consumed,
        // so no system-bar insets are passed on.
        WindowInsets rest = navigation.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(new Rect(0, 24, 0, 48), navigation.b);
        assertEquals(24, navigation.i.menuView.getPaddingTop());
        assertEquals(48, navigation.i.menuView.getPaddingBottom());
        assertEquals(Insets.NONE, rest.getInsets(WindowInsets.Type.systemBars()));
    }

    @Test
    public void theVersionShowsABarThatDismissGoesAwayFrom() throws Exception {
        MainActivity main = App.start();
        App.selectMenu(main, "Version");
        ViewGroup content = main.findViewById(android.R.id.content);
        View text = App.findText(content, "Recordvault Mobile Express v2.2\n('Shinkansen')\nAuthor: Sam Carter\n(c)2026");
        // The bar is found by its texts; after Dismiss, neither text remains in the content view.
        View dismiss = App.findText(content, "Dismiss");
        assertEquals(View.VISIBLE, dismiss.getVisibility());
        dismiss.performClick();
        assertNull(App.findText(content, "Dismiss"));
        assertNull(App.findText(content, "Recordvault Mobile Express v2.2\n('Shinkansen')\nAuthor: Sam Carter\n(c)2026"));
    }

    @Test
    public void theSystemMessageComesFromTheServer() throws Exception {
        MainActivity main = App.start();
        // Counting first lets the wait below detect a newly shown dialog rather than one from
        // startup.
        int shown = org.robolectric.shadows.ShadowAlertDialog.getShownDialogs().size();
        App.selectMenu(main, "System message");
        App.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getShownDialogs().size() > shown);
        assertEquals("Welcome! New records are added every Friday.", App.message(App.latestDialog()));
        assertTrue(main.busy);
    }

    @Test
    public void creditsDisclaimerAndTheSearchesShowInTheResult() throws Exception {
        MainActivity main = App.start();
        View page = main.findViewById(R.id.overviewScrollView);
        // Scrolled first so that the wait after Credits shows the page going back to the top.
        page.scrollTo(0, 200);
        assertTrue(page.getScrollY() > 0);
        App.selectMenu(main, "Credits");
        assertTrue(App.text(main, R.id.result).startsWith("Recordvault Mobile Express version 2.2  © 2026"));
        App.waitFor(() -> page.getScrollY() == 0);
        App.selectMenu(main, "Disclaimer");
        assertTrue(App.text(main, R.id.result).contains("■ WARRANTY: ■"));
        // Cleared so the wait below returns only once the Previous record load has set hasResult
        // itself.
        main.hasResult = false;
        App.selectMenu(main, "Previous record");
        App.waitFor(() -> main.hasResult);
        assertEquals("4", main.currentRecordId);
        App.selectMenu(main, "Bookmark");
        // Robolectric starts each test with empty preferences, so Bookmark stores a bookmark here
        // rather than opening one.
        assertTrue(main.getSharedPreferences("DiskeryPrefs", 0).contains("bookmark"));
    }

    @Test
    public void refreshRestartsAndExitLeaves() throws Exception {
        MainActivity main = App.start();
        App.selectMenu(main, "Refresh");
        // Refresh destroys this instance, so Exit needs a second start.
        assertTrue(main.isDestroyed());

        // startAgainstServer skips RecordServer.start and uses the server this test already
        // started.
        MainActivity again = App.startAgainstServer();
        App.selectMenu(again, "Exit");
        assertTrue(again.isFinishing());
        assertNull(MainActivity.primaryBitmap);
    }

    @Test
    public void backGivesTheHint() throws Exception {
        App.start();
        pressBack();
        assertEquals("Back navigation available only in picture view mode.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGivesTheHintThroughTheCallbackWhenTheAppTakesPredictiveBack() throws Exception {
        // Set before start so the window routes back presses to registered callbacks, which
        // onCreate adds only on API 33 and up.
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        MainActivity main = App.start();
        // The system hands back to the topmost callback of the window.
        main.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertEquals("Back navigation available only in picture view mode.", ShadowToast.getTextOfLatestToast());
    }

    private static void pressBack() {
        // Open dialogs are dismissed so the key events reach the activity window.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowAlertDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        long now = SystemClock.uptimeMillis();
        // A back press needs both the down event and the up event.
        ShadowUiAutomation.injectInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        ShadowUiAutomation.injectInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        // The condition always holds, so this only idles the main looper once to let the toast be
        // posted.
        App.waitFor(() -> true);
    }
}
