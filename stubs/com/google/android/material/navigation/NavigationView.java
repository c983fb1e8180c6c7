// Stand-in for Material's NavigationView: shows its menu as a list of titles, and hands a
// selection and the window insets to NavigationItemListener, as the library does.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import app.compat.WindowInsetsState;
import app.listeners.ActivityViewsCallback;
import app.menu.MenuContainer;
import app.navigation.MenuPresenter;
import app.navigation.NavigationItemListener;

public class NavigationView extends ScrollView {
    public Drawable a;
    public Rect b;
    public final MenuPresenter i;
    public ActivityViewsCallback j;
    private final NavigationItemListener callback = new NavigationItemListener(this);

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(items);
        addView(column);
        i = new MenuPresenter(header, items);
        setOnApplyWindowInsetsListener((view, insets) ->
                callback.onApplyWindowInsets(view, new WindowInsetsState(insets)).insets);
    }

    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        MenuContainer container = new MenuContainer(menu);
        // Only top-level titles become plain rows, with no icons, checked state or submenu
        // entries, all of which Material's navigation view draws.
        for (int k = 0; k < menu.size(); k++) {
            MenuItem item = menu.getItem(k);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(18);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> callback.onMenuItemSelected(container, item));
            i.menuView.addView(row);
        }
    }

    public void setNavigationItemSelectedListener(ActivityViewsCallback listener) {
        j = listener;
    }
}
