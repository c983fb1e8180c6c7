/*
 * Removes the keep-screen-on flag from a captured window as a coroutine body. create copies the
 * window into a fresh instance bound to a new completion, invoke runs create and then
 * invokeSuspend with Unit, and invokeSuspend does the work.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearKeepScreenFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public ClearKeepScreenFlagTask(final Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearKeepScreenFlagTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenFlagTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resumed result is rethrown here, before the window is
        // touched.
        ResultKt.throwOnFailure(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.clearFlags(128);
            return Unit.INSTANCE;
        } else {
            // A missing window yields null instead of Unit, and the flags stay as they were.
            return null;
        }
    }
}
