// Stand-in for AppCompat's AlertController.AlertParams: what a dialog is built from.
package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike AppCompat's AlertParams, which is built from a Context and also holds icons, list items
 * and other options, this stub keeps only texts, one view, the cancel flag and three buttons.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
}
