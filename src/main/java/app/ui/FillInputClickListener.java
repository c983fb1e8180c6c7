/*
 * Click listener that copies a fixed text into the search field and runs MainActivity.handleSearch
 * on it, so a tap behaves like typing that text and searching.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Fills the input with the given text and triggers search.
 */
public final class FillInputClickListener implements View.OnClickListener {
    public final EditText input;
    public final String text;
    public final MainActivity activity;
    public final TextView display;

    public FillInputClickListener(EditText input, TextView display, MainActivity activity, String text) {
        this.input = input;
        this.text = text;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public final void onClick(View view) {
        Bitmap b = MainActivity.primaryBitmap;
        EditText i = this.input;
        String t = this.text;
        // The text is set before the search, so the field already shows the query; unlike the
        // default mode of InputClickListener, this leaves currentQuery unchanged.
        i.setText(t);
        TextView d = this.display;
        MainActivity activity = this.activity;
        activity.handleSearch(t, i, d, activity);
    }
}
