package app.ui;

import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Enters the loading state: the screen is kept on, the spinner is shown and the button is hidden.
 */
public final class LoadingVisibilityCoroutine extends coroutine.SuspendBlock implements function.BiFunc {
    public final Button button;
    public final ProgressBar progressBar;
    public final Window window;

    public LoadingVisibilityCoroutine(Window window, ProgressBar progressBar, Button button, continuation.Resumable completion) {
        super(completion);
        this.window = window;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    public final continuation.Resumable create(Object obj, continuation.Resumable completion) {
        return new LoadingVisibilityCoroutine(this.window, this.progressBar, this.button, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingVisibilityCoroutine) create((scope.TaskScope) obj, (continuation.Resumable) obj2)).resume(unit.Done.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        // 128 is FLAG_KEEP_SCREEN_ON. This block only adds the flag, so it stays on the window
        // until it is cleared.
        this.window.addFlags(128);
        this.progressBar.setVisibility(0);
        // INVISIBLE (4), not GONE, keeps the button's space, so the layout does not shift while
        // the spinner shows.
        this.button.setVisibility(4);
        return unit.Done.INSTANCE;
    }
}
