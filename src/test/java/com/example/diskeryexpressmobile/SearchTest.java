/*
 * Robolectric tests of the first screen loaded from the records server and of the search box. They
 * check the latest record's title, the text sections and both pictures, and the system message and
 * update prompt dialogs with their order and count. Searches by name, number, ALL and ^ commands
 * are covered, as are the 404 error text and the hint for an empty box. Other tests change
 * RecordServer.data before App.startAgainstServer to bring up the version notice and to exercise
 * the ignored-update preference. The fetch tasks are also called on their own to see their
 * fallback values.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.FetchNewVersionTask;
import app.ui.FetchSysMessageTask;
import app.ui.FetchUserCountTask;
import server.RecordServer;

/** Jobs 2 and 3: the first screen from the server, and search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void firstScreenShowsTheLatestRecordItsPicturesTheMessageAndTheUpdatePrompt() throws Exception {
        MainActivity main = App.start();
        assertEquals("Northern Soul Revue - Wigan Nights (1976)", App.text(main, R.id.albumresvw));
        String result = App.text(main, R.id.result);
        assertTrue(result, result.startsWith("Dance-floor soul"));
        assertTrue(result, result.contains("Discography:\n1976  Wigan Nights"));
        // The result text runs from the description through the discography to a Links section
        // that ends with the record's id.
        assertTrue(result, result.endsWith("Links:\nClub history: https://www.recordvault.example/clubs/wigan\nRecord ID: 5"));
        assertEquals("Northern Soul Revue", App.text(main, R.id.band_name));
        // FLAG_KEEP_SCREEN_ON is expected to be clear, so the screen may switch off while a record
        // is shown.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImageView picture = main.findViewById(R.id.band_image);
        ImageView logo = main.findViewById(R.id.band_logo);
        // The pictures arrive later than the text, so the test waits until both views hold
        // BitmapDrawables. It then checks that the activity's two static bitmap fields are also
        // set.
        App.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && logo.getDrawable() instanceof BitmapDrawable);
        assertNotNull(MainActivity.primaryBitmap);
        assertNotNull(MainActivity.secondaryBitmap);

        // The system message comes first, then the prompt for the newer version.
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
        // Index 0 of the shown-dialog list is the first one shown, while latestDialog() gives the
        // last, so together they fix the order.
        AlertDialog message = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(0);
        assertEquals("System Message", shadowOf(message).getTitle().toString());
        assertEquals("Welcome! New records are added every Friday.", App.message(message));
        assertEquals("Update Available", shadowOf(App.latestDialog()).getTitle().toString());

        // The message and the prompt show once.
        App.search(main, "2");
        // The count stays at 2 after another search, which shows that neither dialog is shown
        // again.
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void searchFindsANameANumberAListAndTheServerCommands() throws Exception {
        MainActivity main = App.start();
        // The lowercase query still finds "Quiet Harbour", so name matching ignores case.
        App.search(main, "quiet harbour");
        assertEquals("Quiet Harbour - Low Tide (1974)", App.text(main, R.id.albumresvw));
        // Without a logo the bundled one is shown.
        ImageView logo = main.findViewById(R.id.band_logo);
        // The tag "default" marks the bundled logo image, and the search box is expected to be
        // emptied after each search.
        assertEquals("default", logo.getTag());
        assertEquals("", App.text(main, R.id.searchBox));

        // The keyboard's search action runs the search button.
        TextView box = main.findViewById(R.id.searchBox);
        box.setText("3");
        main.hasResult = false;
        // The IME search action on the box is expected to run the same search as the button, so
        // hasResult is cleared first and awaited, as in a click.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        App.waitFor(() -> main.hasResult);
        assertEquals("The Northern Lights - Polar Night (1972)", App.text(main, R.id.albumresvw));
        assertEquals("3", main.currentRecordId);

        // ALL lists every record as "#id  artist - title" lines under a count header, and shows
        // default_picture in place of a record picture.
        App.search(main, "ALL");
        assertEquals("5 records found", App.text(main, R.id.albumresvw));
        assertTrue(App.text(main, R.id.result).startsWith("Matching records:\n#1  The Northern Lights - First Light\n#2"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.default_picture).getVisibility());

        // Trace: "Northern" matches records 1 and 3 (The Northern Lights) and record 5 (Northern
        // Soul Revue), which gives 3.
        App.search(main, "Northern");
        assertEquals("3 records found", App.text(main, R.id.albumresvw));
        // ^FIRST after a list search opens record 1 as a normal record view.
        App.search(main, "^FIRST");
        assertEquals("The Northern Lights - First Light (1969)", App.text(main, R.id.albumresvw));
        App.search(main, "^TEST");
        // ^TEST answers with the server's record count and its newest app version instead of a
        // record.
        assertEquals("Test record from the records server: 5 records, newest app version 2.3.", App.text(main, R.id.result));
        App.search(main, "^1914");
        // "^1914" is expected to open record 4, "1914 - Trenches", the same record that
        // NavigationTest reaches with ^NEXT from 3.
        assertEquals("1914 - Trenches (2019)", App.text(main, R.id.albumresvw));
    }

    @Test
    public void anUnknownNameGivesTheServersErrorAndAnEmptyBoxAHint() throws Exception {
        MainActivity main = App.start();
        App.search(main, "Nobody At All");
        // The server's 404 is shown inside the app's error sentence. The refresh button becomes
        // visible and the progress bar is hidden.
        assertEquals("\u26a0 Oops! Something went wrong: HTTP 404 - Incorrect input?. Please try again later.", App.text(main, R.id.result));
        assertEquals(View.VISIBLE, main.findViewById(R.id.refreshButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        ((TextView) main.findViewById(R.id.searchBox)).setText("  ");
        main.findViewById(R.id.searchButton).performClick();
        assertEquals("Please type an artist, a record number or a command.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerAppVersionThatDiffersGivesTheNoticeWhoseOkLeaves() throws Exception {
        RecordServer.start();
        // An app version of 3.0 on the server is expected to give the Version Notice instead of a
        // record. Its OK button finishes the activity.
        RecordServer.data.put("app", "3.0");
        MainActivity main = App.startAgainstServer();
        AlertDialog notice = App.latestDialog();
        assertEquals("Version Notice", shadowOf(notice).getTitle().toString());
        assertEquals("Your version requires updating.", App.message(notice));
        assertEquals("", App.text(main, R.id.albumresvw));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitFor(() -> true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anIgnoredVersionIsNotPromptedAndAnotherVersionForgetsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stored ignored version equals the server's newest (2.3), so the last dialog is the
        // system message and no update prompt appears.
        context.getSharedPreferences("DiskeryPrefs", 0).edit().putString("ignored_update_version", "2.3").apply();
        App.start();
        assertEquals("System Message", shadowOf(App.latestDialog()).getTitle().toString());

        // A newer version (2.4) clears the stored ignored version, and the prompt appears again.
        RecordServer.data.put("newest", "2.4");
        App.startAgainstServer();
        assertFalse(context.getSharedPreferences("DiskeryPrefs", 0).contains("ignored_update_version"));
        assertEquals("Update Available", shadowOf(App.latestDialog()).getTitle().toString());
    }

    @Test
    public void theCountTasksFallBackWhenTheServerFails() throws Exception {
        MainActivity main = App.start();
        // Each task is called through invoke with null arguments, and the string it returns is
        // checked: the user count 5 and the newest version 2.3.
        assertEquals("5", new FetchUserCountTask(main, main, null).invoke(null, null));
        assertEquals("2.3", new FetchNewVersionTask(main, main, null).invoke(null, null));
        // Once the sysmess entry is removed, the tests expect all three tasks to fall back: "0"
        // for the count and the version, and an error sentence for the message.
        RecordServer.data.remove("sysmess");
        assertEquals("0", new FetchUserCountTask(main, main, null).invoke(null, null));
        assertEquals("0", new FetchNewVersionTask(main, main, null).invoke(null, null));
        assertEquals("Error in fetching message - Try again later!", new FetchSysMessageTask(main, main, null).invoke(null, null));
    }
}
