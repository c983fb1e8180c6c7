// Stand-in for Material's snackbar action wrapper: runs the action, then dismisses the bar with
// the action event (1).
package app.snackbar;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private final InfoBar bar;
    private final View.OnClickListener action;

    public ActionClickListener(InfoBar bar, View.OnClickListener action) {
        this.bar = bar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        bar.setState(1);
    }
}
