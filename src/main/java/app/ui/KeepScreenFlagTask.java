package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Same behaviour as KeepScreenOnIfAttachedTask: adds the keep-screen-on flag only when window is
 * non-null.
 */
public final class KeepScreenFlagTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public KeepScreenFlagTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new KeepScreenFlagTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenFlagTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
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
            // Returning null, not UnitResult, marks that no window was available.
            return null;
        }
    }
}
