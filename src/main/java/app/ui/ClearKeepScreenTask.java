package app.ui;

import android.view.Window;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Clears the keep-screen-on flag. Unlike the IfAttached variants it has no null check.
 */
public final class ClearKeepScreenTask extends SuspendBlock implements BinaryFunction {
    public final Window window;

    public ClearKeepScreenTask(final Window window, Resumable completion) {
        super(completion);
        this.window = window;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ClearKeepScreenTask(this.window, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearKeepScreenTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
    }

    /**
     * Always returns UnitResult; a null window throws here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.d0(result);
        // 128: keep-screen-on window flag
        this.window.clearFlags(128);
        return UnitResult.INSTANCE;
    }
}
