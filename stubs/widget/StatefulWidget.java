// Stand-in for Material's BaseTransientBottomBar: setState(event) asks the snackbar manager to
// dismiss the bar with that event.
package widget;

import app.snackbar.BarCallback;

public abstract class StatefulWidget {
    public BarCallback callback;

    public void setState(int event) {
        androidx.emoji2.text.s_2.d().dismiss(callback, event);
    }
}
