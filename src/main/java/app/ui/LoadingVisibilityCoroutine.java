/*
 * Puts the screen into a busy state: it keeps the display awake, shows the progress bar and hides
 * the button. invoke makes a fresh copy through create and runs it once, on whatever dispatcher
 * the caller launches it with.
 */
package app.ui;

import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadingVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Button button;
    public final ProgressBar progressBar;
    public final Window window;

    public LoadingVisibilityCoroutine(Window window, ProgressBar progressBar, Button button, Continuation completion) {
        super(2, completion);
        this.window = window;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadingVisibilityCoroutine(this.window, this.progressBar, this.button, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingVisibilityCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; it stays set on the window until
        // other code clears it.
        this.window.addFlags(128);
        this.progressBar.setVisibility(0);
        // 4 is View.INVISIBLE rather than GONE, so the button keeps its space and the layout does
        // not shift; 0 above is VISIBLE.
        this.button.setVisibility(4);
        return Unit.INSTANCE;
    }
}
