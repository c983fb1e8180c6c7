/*
 * Click listener whose mode picks a MainActivity action on the shared input field and result
 * display: reopen the last viewed record, toggle a bookmark, or search the typed text.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Handles multiple search/lookup button actions in MainActivity.
 */
public final class InputClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText input;
    public final MainActivity activity;
    public final TextView display;

    public InputClickListener(EditText input, MainActivity activity, TextView display) {
        // Mode 3 has no case of its own, so it takes the default branch, which searches the typed
        // text.
        this.mode = 3; // Default mode for general action
        this.input = input;
        this.activity = activity;
        this.display = display;
    }

    public InputClickListener(MainActivity activity, EditText input, TextView display, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
        this.display = display;
    }

    @Override
    public void onClick(View v) {
        MainActivity act = this.activity;
        EditText inp = this.input;
        TextView tv = this.display;
        switch (this.mode) {
            case 0:
                // Mode 0 treats a lastViewedId of "0" as no record and restarts the activity;
                // otherwise it reloads the record, puts its id into the field and searches for it.
                if ("0".equals(act.lastViewedId)) {
                    MainActivity.restartActivity(act);
                } else {
                    act.reloadLastRecord();
                    inp.setText(act.lastViewedId);
                    act.handleSearch(act.lastViewedId, inp, tv, act);
                }
                break;
            case 1:
                Bitmap b = MainActivity.primaryBitmap;
                act.toggleBookmark(inp, tv);
                break;
            case 2:
                // Mode 2 restarts only when a result is also shown; with no result, it always
                // reloads and searches lastViewedId.
                if (act.hasResult && "0".equals(act.lastViewedId)) {
                    MainActivity.restartActivity(act);
                } else {
                    act.reloadLastRecord();
                    inp.setText(act.lastViewedId);
                    act.handleSearch(act.lastViewedId, inp, tv, act);
                }
                break;
            default:
                Bitmap b2 = MainActivity.primaryBitmap;
                String query = inp.getText().toString();
                // The query is stored in currentQuery before handleSearch runs.
                act.currentQuery = query;
                act.handleSearch(query, inp, tv, act);
                break;
        }
    }
}
