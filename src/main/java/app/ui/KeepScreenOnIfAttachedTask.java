package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Sets the keep-screen-on flag only when a window is present.
 */
public final class KeepScreenOnIfAttachedTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public KeepScreenOnIfAttachedTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new KeepScreenOnIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenOnIfAttachedTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.d0(result);
        Window window = this.window;
        if (window != null) {
            // 128: keep-screen-on window flag
            window.addFlags(128);
            return UnitResult.INSTANCE;
        } else {
            // Without a window nothing changes, and null is returned instead of UnitResult, so the
            // result shows which case ran.
            return null;
        }
    }
}
