package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pushes one download progress update to the views. It uses the byte count in progress and the
 * total length in total.
 */
public final class DownloadProgressCoroutine extends coroutine.SuspendBlock implements function.BiFunc {
    public final int total;
    public final support.IntBox progress;
    public final ProgressBar progressBar;
    public final TextView statusView;
    public final int sizeKb;

    public DownloadProgressCoroutine(int total, support.IntBox progress, ProgressBar progressBar, TextView textView, int sizeKb, continuation.Resumable completion) {
        super(completion);
        this.total = total;
        this.progress = progress;
        this.progressBar = progressBar;
        this.statusView = textView;
        this.sizeKb = sizeKb;
    }

    @Override
    public final continuation.Resumable create(Object obj, continuation.Resumable completion) {
        return new DownloadProgressCoroutine(this.total, this.progress, this.progressBar, this.statusView, this.sizeKb, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadProgressCoroutine) create((scope.TaskScope) obj, (continuation.Resumable) obj2)).resume(unit.Done.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        int i = this.sizeKb;
        TextView textView = this.statusView;
        int i2 = this.total;
        // A total of zero or less means the length is unknown. The bar is then left as it is and
        // only the kilobyte count is shown.
        if (i2 > 0) {
            // Multiplying before dividing keeps precision: 512 * 100 / 2048 = 25, while 512 / 2048
            // * 100 would give 0. The long product holds for any int byte count.
            this.progressBar.setProgress((int) ((this.progress.value * 100L) / i2));
            textView.setText("Downloading... " + i + " KB");
        } else {
            textView.setText("Downloading... " + i + " KB");
        }
        return unit.Done.INSTANCE;
    }
}
