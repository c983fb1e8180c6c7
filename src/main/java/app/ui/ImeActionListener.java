/*
 * Lets the keyboard's search key press the search button, so both run the same click handling.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Triggers the search button on the search IME action.
 */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final Button button;

    public ImeActionListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Bitmap b = MainActivity.primaryBitmap;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it, while false leaves other
        // actions to the default handling.
        if (actionId == 3) {
            this.button.performClick();
            return true;
        }
        return false;
    }
}
