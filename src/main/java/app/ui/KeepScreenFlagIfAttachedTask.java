/*
 * Sets the keep-screen-on flag on a captured window when run as a coroutine body, and skips the
 * call when the window is null. create binds the same window to a new completion, and invoke runs
 * that new instance's invokeSuspend with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeepScreenFlagIfAttachedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public KeepScreenFlagIfAttachedTask(final Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeepScreenFlagIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenFlagIfAttachedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in through the resumed result is thrown here, so the flag is only added
        // when the result succeeded.
        ResultKt.throwOnFailure(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.addFlags(128);
            return Unit.INSTANCE;
        } else {
            // With no window, null is returned in place of Unit and the flags are unchanged.
            return null;
        }
    }
}
