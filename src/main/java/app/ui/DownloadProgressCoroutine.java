/*
 * Updates a download's progress bar and status text each time it runs. The bar gets
 * progress.element as a percentage of total, and the text shows sizeKb. The progress count is read
 * through a shared Ref.IntRef, so an instance reports whatever the downloader has stored there by
 * the time it runs, not the value at construction.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class DownloadProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int total;
    /**
     * Shared with the code that builds this block; only element is read, and it is never written
     * here.
     */
    public final Ref.IntRef progress;
    public final ProgressBar progressBar;
    public final TextView statusView;
    public final int sizeKb;

    public DownloadProgressCoroutine(int total, Ref.IntRef progress, ProgressBar progressBar, TextView textView, int sizeKb, Continuation completion) {
        super(2, completion);
        this.total = total;
        this.progress = progress;
        this.progressBar = progressBar;
        this.statusView = textView;
        this.sizeKb = sizeKb;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DownloadProgressCoroutine(this.total, this.progress, this.progressBar, this.statusView, this.sizeKb, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadProgressCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = this.sizeKb;
        TextView textView = this.statusView;
        int total = this.total;
        // When total is zero or below, the bar keeps its old value; skipping it also avoids
        // dividing by zero.
        if (total > 0) {
            // Multiplying before dividing keeps precision: 512 * 100 / 2048 = 25, while 512 / 2048
            // * 100 would give 0. The long product holds for any int byte count.
            this.progressBar.setProgress((int) ((this.progress.element * 100L) / total));
            // Example: total 2048, progress 1024 and sizeKb 1 set the bar to 50 on a 0 to 100
            // scale, and the text to Downloading... 1 KB.
            textView.setText("Downloading... " + i + " KB");
        } else {
            textView.setText("Downloading... " + i + " KB");
        }
        return Unit.INSTANCE;
    }
}
