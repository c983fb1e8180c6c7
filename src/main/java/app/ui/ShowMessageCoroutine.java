package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Passes a fixed message to the activity. The text is captured at construction, and create hands
 * the same string to every new instance.
 */
public final class ShowMessageCoroutine extends coroutine.SuspendBlock implements function.BiFunc {
    public final MainActivity activity;
    public final String message;

    public ShowMessageCoroutine(MainActivity mainActivity, String str, continuation.Resumable completion) {
        super(completion);
        this.activity = mainActivity;
        this.message = str;
    }

    @Override
    public final continuation.Resumable create(Object obj, continuation.Resumable completion) {
        return new ShowMessageCoroutine(this.activity, this.message, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageCoroutine) create((scope.TaskScope) obj, (continuation.Resumable) obj2)).resume(unit.Done.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        this.activity.showMessage(this.message);
        return unit.Done.INSTANCE;
    }
}
