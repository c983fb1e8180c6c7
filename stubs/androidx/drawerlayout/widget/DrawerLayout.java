// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose last child is the drawer, shown by
// open() and closed by d(animate).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(View.GONE);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    public void open() {
        drawer().setVisibility(View.VISIBLE);
    }

    public void d(boolean animate) {
        drawer().setVisibility(View.GONE);
    }

    public void setScrimColor(int color) {
        setForeground(new android.graphics.drawable.ColorDrawable(color));
    }
}
