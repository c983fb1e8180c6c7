/*
 * Coroutine body that clears the keep-screen-on flag on a window. create copies the window into a
 * fresh instance, and invoke runs that instance once with Unit.
 */
package app.ui;

import android.view.Window;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Clears the keep-screen-on flag.
 */
public final class ScreenFlagClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;

    public ScreenFlagClearer(Window window, Continuation completion) {
        super(2, completion);
        this.window = window;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScreenFlagClearer(this.window, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenFlagClearer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any change to the window.
        ResultKt.throwOnFailure(obj);
        Window w = this.window;
        if (w != null) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. With a null window, the body
            // returns null instead of Unit.
            w.clearFlags(128);
            return Unit.INSTANCE;
        }
        return null;
    }
}
