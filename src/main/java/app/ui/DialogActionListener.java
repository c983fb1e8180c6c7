/*
 * Dialog button listener whose mode is fixed at construction and picks both the action and how
 * target is cast: modes 0 to 2 expect a MainActivity, and any other mode expects a ConfirmAction.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Dialog button actions selected by a mode flag.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object t = this.target;
        switch (this.mode) {
            case 0:
                Bitmap b0 = MainActivity.primaryBitmap;
                MainActivity act0 = (MainActivity) t;
                // Mode 0 starts the update download and then marks an update as in progress; mode
                // 2 below only downloads.
                act0.downloadUpdate();
                act0.updateInProgress = true;
                break;
            case 1:
                Bitmap b1 = MainActivity.primaryBitmap;
                MainActivity act1 = (MainActivity) t;
                SharedPreferences preferences = act1.getSharedPreferences("DiskeryPrefs", 0);
                // Mode 1 removes the stored ignored version, so reminders resume for every
                // version; IgnoreUpdateDialogListener uses this mode for its No button.
                preferences.edit().remove("ignored_update_version").apply();
                Toast.makeText(act1, "Update reminders ON", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Bitmap b2 = MainActivity.primaryBitmap;
                MainActivity act2 = (MainActivity) t;
                act2.downloadUpdate();
                break;
            default:
                Bitmap b3 = MainActivity.primaryBitmap;
                ((ConfirmAction) t).perform();
                break;
        }
    }
}
