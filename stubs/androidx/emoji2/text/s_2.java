// Stand-in for Material's SnackbarManager under another name: one bar shows at a time (c), the
// next waits (d); a finite duration is timed on the main thread. The (Typeface, MetadataList)
// constructor is the emoji library internal that nothing in this program reaches.
package androidx.emoji2.text;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.snackbar.BarCallback;
import app.snackbar.BarRecord;

public class s_2 {
    private static s_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        BarRecord record = (BarRecord) message.obj;
        synchronized (this.a) {
            if (this.c == record || this.d == record) {
                this.a(record, 2);
            }
        }
        return true;
    });
    public BarRecord c;
    public BarRecord d;

    private s_2() {
    }

    /**
     * The emoji library's metadata repository keeps this typeface and metadata list and builds its
     * emoji lookup tree from them; this constructor ignores both.
     */
    public s_2(Typeface typeface, emojimeta.MetadataList metadata) {
    }

    public static synchronized s_2 d() {
        if (instance == null) {
            instance = new s_2();
        }
        return instance;
    }

    public boolean e(BarCallback callback) {
        return c != null && callback != null && c.callback.get() == callback;
    }

    public void j(BarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    public void k() {
        if (d != null) {
            c = d;
            d = null;
            BarCallback callback = c.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }

    public boolean a(BarRecord record, int event) {
        BarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void dismiss(BarCallback callback, int event) {
        synchronized (a) {
            if (e(callback)) {
                a(c, event);
            } else if (d != null && d.callback.get() == callback) {
                a(d, event);
            }
        }
    }

    public void onShown(BarCallback callback) {
        synchronized (a) {
            if (e(callback)) {
                j(c);
            }
        }
    }

    public void onDismissed(BarCallback callback) {
        synchronized (a) {
            if (e(callback)) {
                c = null;
                k();
            } else if (d != null && d.callback.get() == callback) {
                d = null;
            }
        }
    }
}
