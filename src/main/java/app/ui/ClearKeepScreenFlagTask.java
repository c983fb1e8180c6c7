package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Behaves like ClearKeepScreenIfAttachedTask: clears the keep-screen-on flag only when a window is
 * present.
 */
public final class ClearKeepScreenFlagTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public ClearKeepScreenFlagTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearKeepScreenFlagTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenFlagTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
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
            // A missing window yields null instead of UnitResult, and the flags stay as they were.
            return null;
        }
    }
}
