/*
 * Click listener that only dismisses its own dialog, for buttons that need no other action.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Simply dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap b = MainActivity.primaryBitmap;
        dialog.dismiss();
    }
}
