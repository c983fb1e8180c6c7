/*
 * One click listener class that serves several widgets. The action selects both how target is cast
 * and what a click does, and a target of the wrong type throws ClassCastException. The actions
 * cover setting a widget state, clearing text, toggling a dropdown and toggling password masking.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;

import textfield.ClearTextIconHandler;
import textfield.DropdownIconHandler;
import textfield.PasswordToggleHandler;
import widget.StatefulWidget;

/**
 * Generic dispatcher for various view-based logic switches.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object t = this.target;
        int a = this.action;
        switch (a) {
            case 0:
                StatefulWidget t_v = (StatefulWidget) t;
                Bitmap b = MainActivity.primaryBitmap;
                // Action 0 puts the widget into state 3.
                t_v.setState(3);
                break;
            case 1:
                com.google.android.material.datepicker.k_2 t_k = (com.google.android.material.datepicker.k_2) t;
                t_k.D();
                throw null;
            case 2:
                ClearTextIconHandler t_d = (ClearTextIconHandler) t;
                EditText i = t_d.editText;
                // Action 2 does nothing when no editText is attached; a null Editable still
                // refreshes the icon.
                if (i != null) {
                    Editable e = i.getText();
                    if (e != null) e.clear();
                    t_d.refreshIconState();
                }
                break;
            case 3:
                DropdownIconHandler t_j = (DropdownIconHandler) t;
                t_j.toggleDropdown();
                break;
            default:
                PasswordToggleHandler t_v2 = (PasswordToggleHandler) t;
                TextView f_v2 = t_v2.editText;
                if (f_v2 != null) {
                    // The cursor end is read before the masking changes and put back afterwards;
                    // -1, meaning no selection, is not restored.
                    int e_idx = f_v2.getSelectionEnd();
                    TextView f_v3 = t_v2.editText;
                    // A field without PasswordTransformationMethod gets masked, and a masked field
                    // is shown as plain text.
                    if (f_v3 == null || !(f_v3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        t_v2.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        t_v2.editText.setTransformationMethod(null);
                    }
                    if (e_idx >= 0) t_v2.editText.setSelection(e_idx);
                    // Refreshes the icon to match the new masking state.
                    t_v2.refreshIconState();
                }
                break;
        }
    }
}
