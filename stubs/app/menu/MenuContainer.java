// Stand-in for the menu builder that holds a navigation view's items.
package app.menu;

import android.view.Menu;

public final class MenuContainer {
    public final Menu menu;

    public MenuContainer(Menu menu) {
        this.menu = menu;
    }
}
