/*
 * Clears the keep-screen-on flag on the captured window as a coroutine body, with no null check on
 * the window. invoke makes a fresh copy through create, sharing the same window, and runs its
 * invokeSuspend with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearKeepScreenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public ClearKeepScreenTask(final Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearKeepScreenTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Always returns Unit; a null window throws here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown before the flag is touched.
        ResultKt.throwOnFailure(result);
        // 128: keep-screen-on window flag
        this.window.clearFlags(128);
        return Unit.INSTANCE;
    }
}
