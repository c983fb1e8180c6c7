/*
 * Adds the keep-screen-on flag to the captured window as a coroutine body, guarding against a null
 * window. invoke creates a fresh instance through create, sharing the window, and runs its
 * invokeSuspend with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeepScreenFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public KeepScreenFlagTask(final Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeepScreenFlagTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenFlagTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result before the window is used.
        ResultKt.throwOnFailure(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.addFlags(128);
            return Unit.INSTANCE;
        } else {
            // Returning null, not Unit, marks that no window was available.
            return null;
        }
    }
}
