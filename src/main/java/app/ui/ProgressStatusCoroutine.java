/*
 * Switches the progress bar to indeterminate mode and sets the status text to "Downloading...".
 * invoke builds a new instance with create and runs invokeSuspend once, after throwOnFailure
 * rethrows a failed resumption.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressBar progressBar;
    public final TextView statusView;

    public ProgressStatusCoroutine(ProgressBar progressBar, TextView textView, Continuation completion) {
        super(2, completion);
        this.progressBar = progressBar;
        this.statusView = textView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProgressStatusCoroutine(this.progressBar, this.statusView, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // In indeterminate mode the bar ignores its progress value, so a percentage set by
        // DownloadProgressCoroutine stays hidden until indeterminate mode is turned off.
        this.progressBar.setIndeterminate(true);
        this.statusView.setText("Downloading...");
        return Unit.INSTANCE;
    }
}
