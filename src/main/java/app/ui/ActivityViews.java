/*
 * Bundles the activity, drawer layout, search field and status text as one navmenu.ItemListener.
 * The constructor only stores the four references in final fields, which never change afterward.
 */
package app.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.diskeryexpressmobile.MainActivity;

public final class ActivityViews implements navmenu.ItemListener {
    public final MainActivity activity;
    public final DrawerLayout drawerLayout;
    public final EditText searchField;
    public final TextView statusText;

    public ActivityViews(MainActivity activity, DrawerLayout drawerLayout, EditText searchField, TextView statusText) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.searchField = searchField;
        this.statusText = statusText;
    }
}
