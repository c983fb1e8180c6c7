package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Clears the keep-screen-on flag only when a window is present.
 */
public final class ClearKeepScreenIfAttachedTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public ClearKeepScreenIfAttachedTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearKeepScreenIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenIfAttachedTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.d0(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.clearFlags(128);
            return UnitResult.INSTANCE;
        } else {
            // A null window leaves the flags untouched and returns null rather than UnitResult, so
            // the caller can tell the cases apart.
            return null;
        }
    }
}
