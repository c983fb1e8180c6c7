/*
 * Dialog button listener that closes the app's activities through finishAffinity when built with
 * exit true, and does nothing itself when exit is false.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Finishes the app when exit is set.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final boolean exit;
    public final MainActivity activity;

    public ExitDialogListener(boolean exit, MainActivity activity) {
        this.exit = exit;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap b = MainActivity.primaryBitmap;
        if (this.exit) {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            activity.finishAffinity();
        }
    }
}
