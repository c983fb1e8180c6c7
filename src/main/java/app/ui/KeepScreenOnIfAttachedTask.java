/*
 * Turns on the keep-screen-on flag for a captured window when the coroutine body runs, if that
 * window is non-null. create copies the window reference into a new instance tied to the given
 * completion, and invoke runs that instance with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnIfAttachedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public KeepScreenOnIfAttachedTask(final Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeepScreenOnIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenOnIfAttachedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result throws before any flag change, so the window is untouched on
        // failure.
        ResultKt.throwOnFailure(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.addFlags(128);
            return Unit.INSTANCE;
        } else {
            // Without a window nothing changes, and null is returned instead of Unit, so the
            // result shows which case ran.
            return null;
        }
    }
}
