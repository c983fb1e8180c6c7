package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Adds the keep-screen-on flag only when a window is present; its effect is identical to
 * KeepScreenFlagTask.
 */
public final class KeepScreenFlagIfAttachedTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public KeepScreenFlagIfAttachedTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new KeepScreenFlagIfAttachedTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenFlagIfAttachedTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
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
            // With no window, null is returned in place of UnitResult and the flags are unchanged.
            return null;
        }
    }
}
