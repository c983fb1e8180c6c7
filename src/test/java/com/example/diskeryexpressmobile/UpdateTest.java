/*
 * Robolectric tests of the update flow. They cover checking for a newer version from the drawer
 * menu or the ^UPDATE command, and the update dialog's ignore and remind choices kept under
 * "ignored_update_version" in DiskeryPrefs. They also cover the download, which ends by starting
 * the package installer. The first screen already shows the update prompt, so each test either
 * dismisses it or presses its buttons. The press and waitForTitle helpers click a real dialog
 * button and then wait for the dialog that follows.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import kotlin.jvm.internal.Ref;
import server.RecordServer;

/** Job 7: the update check, the dialog, ignoring, and the download to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /**
     * Clicking the dialog's own button runs the listener set for that button, just as a tap would.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        App.waitFor(() -> true);
    }

    private static void waitForTitle(String title) {
        // The wait passes only once the newest shown dialog carries the given title, for example
        // when the download moves from "Downloading Update" to "Verifying Update…".
        App.waitFor(() -> title.equals(title(App.latestDialog())));
    }

    @Test
    public void theDrawerAndTheTypedCommandCheckForANewerVersion() throws Exception {
        MainActivity main = App.start();
        // The first screen's prompt is dismissed so that the next latest dialog is the one the
        // menu check opens.
        App.latestDialog().dismiss();
        App.selectMenu(main, "Check for update");
        App.waitFor(() -> App.latestDialog().isShowing());
        assertEquals("Recordvault Mobile Express 2.3 is available. Download it now?", App.message(App.latestDialog()));

        // With the server's newest version set to 2.2, the check is expected to offer nothing and
        // to report this in a toast.
        RecordServer.data.put("newest", "2.2");
        App.selectMenu(main, "Check for update");
        App.waitFor(() -> "No new version available.".equals(ShadowToast.getTextOfLatestToast()));

        // With no newest version on the server at all, the typed command is expected to fail the
        // check.
        RecordServer.data.remove("newest");
        ((android.widget.TextView) main.findViewById(R.id.searchBox)).setText("^UPDATE");
        main.findViewById(R.id.searchButton).performClick();
        App.waitFor(() -> "Unable to check for updates.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ignoreStopsTheRemindersAndNoTurnsThemBackOn() throws Exception {
        MainActivity main = App.start();
        SharedPreferences preferences = main.getSharedPreferences("DiskeryPrefs", 0);
        // The negative button on the prompt asks "Ignore Update?". Confirming stores the offered
        // version 2.3 and turns reminders off.
        press(App.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ignore Update?", title(App.latestDialog()));
        press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("2.3", preferences.getString("ignored_update_version", null));
        assertEquals("Update reminder OFF", ShadowToast.getTextOfLatestToast());

        main.showUpdateDialog("2.3");
        // Trace: the first negative opens "Ignore Update?" again, and its negative removes the
        // stored version and turns reminders back on.
        press(App.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        press(App.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(preferences.contains("ignored_update_version"));
        assertEquals("Update reminders ON", ShadowToast.getTextOfLatestToast());

        main.showUpdateDialog("2.3");
        AlertDialog prompt = App.latestDialog();
        // The neutral button only closes the prompt.
        press(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
    }

    @Test
    public void downloadShowsProgressVerifiesAndOpensTheInstaller() throws Exception {
        MainActivity main = App.start();
        press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog progress = App.latestDialog();
        assertEquals("Downloading Update", title(progress));
        // The title changes to verifying once the copy is done. At that point the status is
        // expected to read 64 KB and the bar to stand at 100.
        waitForTitle("Verifying Update…");
        assertEquals("Downloading... 64 KB", ((android.widget.TextView) progress.findViewById(R.id.downloadStatus)).getText().toString());
        android.widget.ProgressBar bar = progress.findViewById(R.id.downloadProgress);
        assertEquals(100, bar.getProgress());
        // Past 21 MB of a 30 MB download the bar still shows the share copied.
        Ref.IntRef copied = new Ref.IntRef();
        copied.element = 25_000_000;
        // 25,000,000 of 30,000,000 bytes is 83.3 percent, which is shown as 83. Since 25,000,000 ×
        // 100 exceeds Integer.MAX_VALUE (2,147,483,647), the expected 83 holds only if the share
        // is not computed as copied × 100 in int.
        new app.ui.DownloadProgressCoroutine(30_000_000, copied, bar, progress.findViewById(R.id.downloadStatus), 24414, null).invoke(null, null);
        assertEquals(83, bar.getProgress());
        App.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent installer = shadowOf(main).getNextStartedActivity();
        // The installer is started with the APK MIME type, on a file named after the version. That
        // file must hold exactly the bytes the server sent.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File file = new File(installer.getData().getPath());
        assertEquals("RecordvaultExpress-2.3.apk", file.getName());
        assertArrayEquals(RecordServer.update(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedDownloadOffersRetry() throws Exception {
        MainActivity main = App.start();
        // A download of version 2.9 is expected to fail. After newest goes back to 2.3, the
        // positive button of "Update Failed" retries and the download succeeds.
        RecordServer.data.put("newest", "2.9");
        press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitForTitle("Update Failed");
        RecordServer.data.put("newest", "2.3");
        press(App.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        App.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("RecordvaultExpress-2.3.apk", shadowOf(main).getNextStartedActivity().getData().getLastPathSegment());
    }
}
