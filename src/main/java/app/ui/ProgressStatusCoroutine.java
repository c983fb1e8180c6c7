package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Coroutine body that puts the bar into indeterminate mode and shows a downloading status. Views
 * must be touched on the main thread.
 */
public final class ProgressStatusCoroutine extends coroutine.SuspendBlock implements function.BiFunc {
    public final ProgressBar progressBar;
    public final TextView statusView;

    public ProgressStatusCoroutine(ProgressBar progressBar, TextView textView, continuation.Resumable completion) {
        super(completion);
        this.progressBar = progressBar;
        this.statusView = textView;
    }

    @Override
    public final continuation.Resumable create(Object obj, continuation.Resumable completion) {
        return new ProgressStatusCoroutine(this.progressBar, this.statusView, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressStatusCoroutine) create((scope.TaskScope) obj, (continuation.Resumable) obj2)).resume(unit.Done.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        this.progressBar.setIndeterminate(true);
        this.statusView.setText("Downloading...");
        return unit.Done.INSTANCE;
    }
}
