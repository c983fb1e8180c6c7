// Stand-in for the snackbar manager's record of one bar: its duration and its weakly held
// callback.
package app.snackbar;

import java.lang.ref.WeakReference;

public final class BarRecord {
    public int duration;
    public final WeakReference<BarCallback> callback;

    public BarRecord(int duration, BarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
