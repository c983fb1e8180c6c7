// Stand-in for Material's Snackbar: a bar holding the inflated content, added to its parent when
// the manager shows it and removed when it is dismissed.
package app.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.emoji2.text.s_2;

public final class InfoBar extends widget.StatefulWidget {
    public static final int[] ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;

    public InfoBar(Context context, ViewGroup parent, View content, Object contentCallback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        this.view.setBackgroundColor(0xFF323232);
        this.view.addView(content);
        this.accessibilityManager = context.getSystemService(AccessibilityManager.class);
        // Adds and removes the bar at once; Material posts both calls to the main thread and, when
        // animating, reports shown or dismissed after the slide.
        this.callback = new BarCallback() {
            @Override
            public void show() {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                s_2.d().onShown(this);
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(view);
                s_2.d().onDismissed(this);
            }
        };
    }
}
