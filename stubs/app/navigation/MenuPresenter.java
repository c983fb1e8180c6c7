// Stand-in for the navigation view's menu presenter: a header above the list of item views.
package app.navigation;

import android.widget.LinearLayout;

public final class MenuPresenter {
    public int topInset;
    public boolean topInsetEnabled = true;
    public final LinearLayout headerLayout;
    public final LinearLayout menuView;

    public MenuPresenter(LinearLayout headerLayout, LinearLayout menuView) {
        this.headerLayout = headerLayout;
        this.menuView = menuView;
    }
}
