/*
 * Clears the keep-screen-on flag on a captured window when the coroutine body runs, and does
 * nothing when the window is null. invoke builds a fresh instance through create, sharing the same
 * window, and runs it with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearKeepScreenIfAttachedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public ClearKeepScreenIfAttachedTask(final Window window, Continuation completion) {
        // Arity 2 matches the two-argument invoke that Function2 requires.
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearKeepScreenIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenIfAttachedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result throws here, so the flag is only cleared on success.
        ResultKt.throwOnFailure(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.clearFlags(128);
            return Unit.INSTANCE;
        } else {
            // A null window leaves the flags untouched and returns null rather than Unit, so
            // the caller can tell the cases apart.
            return null;
        }
    }
}
