/*
 * Two-step flow for silencing update reminders. Mode 0 opens a confirmation dialog that names the
 * version. Its Yes button is a new instance of this class in mode 1, which saves the version under
 * ignored_update_version. Its No button uses DialogActionListener mode 1, which removes that key.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.diskeryexpressmobile.MainActivity;

import alert.DialogParams;
import dialogs.DialogBuilder;

/**
 * Persists or clears the ignored update version.
 */
public final class IgnoreUpdateDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final String version;

    public IgnoreUpdateDialogListener(MainActivity activity, String version, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap b = MainActivity.primaryBitmap;
        String v = this.version;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                DialogBuilder builder = new DialogBuilder(activity);
                Object obj = builder.params;
                ((DialogParams) obj).title = "Ignore Update?";
                ((DialogParams) obj).message = "Do you want to stop/keep stopping reminders for version " + v + "?";
                IgnoreUpdateDialogListener yesListener = new IgnoreUpdateDialogListener(activity, v, 1);
                String string = "Yes";
                ((DialogParams) obj).positiveText = string;
                ((DialogParams) obj).positiveListener = yesListener;
                DialogActionListener noListener = new DialogActionListener(1, activity);
                String string2 = "No";
                ((DialogParams) obj).negativeText = string2;
                ((DialogParams) obj).negativeListener = noListener;
                builder.create().show();
                // The flag is set as soon as the dialog shows, whichever button is pressed later.
                activity.updateInProgress = true;
                break;
            default:
                // Any non-zero mode saves the version, and 0 is MODE_PRIVATE. putString replaces
                // any version saved earlier, so only one version is ignored at a time.
                activity.getSharedPreferences("DiskeryPrefs", 0).edit().putString("ignored_update_version", v).apply();
                Toast.makeText(activity, "Update reminder OFF", Toast.LENGTH_SHORT).show();
        }
    }
}
