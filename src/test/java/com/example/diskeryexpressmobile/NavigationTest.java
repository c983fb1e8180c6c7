/*
 * Robolectric tests that drive MainActivity's record navigation: typed ^ commands, the arrow and
 * corner icons, reload and retry after a failed search, and the star bookmark. Each test gets its
 * activity from the App helpers. It then checks the record id fields, the title view and the
 * dialogs the activity leaves behind. The click helper waits for the activity's next result before
 * the test asserts anything. A click that destroys the activity is made directly instead, because
 * no result would follow it.
 */
package com.example.diskeryexpressmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RecordServer;

/** Jobs 4 and 5: stepping through the records, reload, retry and the bookmark. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private static String title(MainActivity main) {
        return App.text(main, R.id.albumresvw);
    }

    private static void click(MainActivity main, int id) {
        // The flag is cleared first so that the wait below cannot pass on the value left over from
        // the previous result.
        main.hasResult = false;
        main.findViewById(id).performClick();
        App.waitFor(() -> main.hasResult);
    }

    @Test
    public void typedCommandsStepThroughTheRecords() throws Exception {
        MainActivity main = App.start();
        // The test expects the first screen to open on record 5, so a ^NEXT from there reaches the
        // end of the records.
        assertEquals("5", main.recordIndex);
        App.search(main, "3");
        App.search(main, "^NEXT");
        assertEquals("1914 - Trenches (2019)", title(main));
        // Trace: the search for "3" opens record 3, and ^NEXT moves to 4 ("1914 - Trenches"). The
        // two ^PREV steps then go to 3 and to 2, which is "Quiet Harbour".
        App.search(main, "^PREV");
        App.search(main, "^PREV");
        assertEquals("Quiet Harbour - Low Tide (1974)", title(main));
        App.search(main, "^LAST");
        assertEquals("5", main.currentRecordId);
        // ^RAND may pick any record, so only the range 1 to 5 is checked.
        App.search(main, "^RAND");
        int random = Integer.parseInt(main.currentRecordId);
        assertTrue(random >= 1 && random <= 5);
    }

    @Test
    public void theEndsOfTheRecordsGiveTheirNotices() throws Exception {
        MainActivity main = App.start();
        // On the last record, ^NEXT shows a notice and keeps id 5 rather than wrapping around.
        // ^PREV on record 1 does the same at the other end.
        App.search(main, "^NEXT");
        assertEquals("End of Available Records", App.message(App.latestDialog()));
        assertEquals("5", main.currentRecordId);
        App.search(main, "^FIRST");
        App.search(main, "^PREV");
        assertEquals("Start of Available Records", App.message(App.latestDialog()));
        assertEquals("1", main.currentRecordId);
    }

    @Test
    public void theIconsRunTheirCommands() throws Exception {
        MainActivity main = App.start();
        // Trace: previousButton goes from 5 to 4, and again to 3. nextButton goes back to 4, and
        // nextButtonCnr lands on 5.
        click(main, R.id.previousButton);
        assertEquals("4", main.currentRecordId);
        click(main, R.id.previousButton);
        click(main, R.id.nextButton);
        assertEquals("4", main.currentRecordId);
        click(main, R.id.nextButtonCnr);
        assertEquals("5", main.currentRecordId);
        click(main, R.id.randomButton);
        assertTrue(title(main).endsWith(")"));

        // Reload and retry load the last record shown.
        App.search(main, "2");
        // The failed search leaves record 2 as the last one shown, so refresh brings it back, and
        // prevButtonCnr later does too.
        App.search(main, "Nobody At All");
        click(main, R.id.refreshButton);
        assertEquals("Quiet Harbour - Low Tide (1974)", title(main));
        App.search(main, "Nobody At All");
        click(main, R.id.prevButtonCnr);
        assertEquals("Quiet Harbour - Low Tide (1974)", title(main));
    }

    @Test
    public void reloadWithNoRecordShownRestartsTheActivity() throws Exception {
        RecordServer.start();
        // With the record list emptied, the first load is expected to fail with HTTP 404 and
        // lastViewedId to stay "0". In that case refresh restarts the activity instead of loading
        // a record.
        RecordServer.data.put("records", new JSONArray());
        MainActivity main = App.startAgainstServer();
        assertTrue(App.text(main, R.id.result).contains("HTTP 404"));
        assertEquals("0", main.lastViewedId);
        // This is clicked directly rather than through click(), because an activity that is being
        // destroyed never sets hasResult.
        main.findViewById(R.id.refreshButton).performClick();
        App.waitFor(() -> true);
        assertTrue(main.isDestroyed());
    }

    @Test
    public void theBookmarkIsKeptAcrossARestartAndUsedOnce() throws Exception {
        MainActivity main = App.start();
        App.search(main, "3");
        main.findViewById(R.id.imageView).performClick();
        assertEquals(R.drawable.star_on, star(main));

        // A second activity reads the same DiskeryPrefs, so the star is still on. Clicking it
        // opens record 3, turns the star off and deletes the "bookmark" key, which means the
        // bookmark works once.
        MainActivity restarted = App.startAgainstServer();
        assertEquals(R.drawable.star_on, star(restarted));
        click(restarted, R.id.imageView);
        assertEquals("3", restarted.currentRecordId);
        assertEquals(R.drawable.star_off, star(restarted));
        assertFalse(restarted.getSharedPreferences("DiskeryPrefs", 0).contains("bookmark"));
    }

    /**
     * The drawable's shadow records which resource it came from, which tells star_on apart from
     * star_off.
     */
    private static int star(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }
}
