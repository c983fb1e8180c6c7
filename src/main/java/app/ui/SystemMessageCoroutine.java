package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

/**
 * Shows currentName as a "System Message" alert. The name is read when resume runs, not when the
 * block is built, so the latest value is shown.
 */
public final class SystemMessageCoroutine extends coroutine.SuspendBlock implements function.BiFunc {
    public final MainActivity activity;
    public final MainActivity otherActivity;

    public SystemMessageCoroutine(MainActivity mainActivity, MainActivity mainActivity2, continuation.Resumable completion) {
        super(completion);
        this.activity = mainActivity;
        this.otherActivity = mainActivity2;
    }

    @Override
    public final continuation.Resumable create(Object obj, continuation.Resumable completion) {
        return new SystemMessageCoroutine(this.activity, this.otherActivity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemMessageCoroutine) create((scope.TaskScope) obj, (continuation.Resumable) obj2)).resume(unit.Done.INSTANCE);
    }

    @Override
    public final Object resume(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        MainActivity mainActivity = this.activity;
        // Passes false as the last flag, unlike VersionNoticeCoroutine, which passes true.
        mainActivity.showAlert(this.otherActivity, mainActivity.currentName, "System Message", false);
        return unit.Done.INSTANCE;
    }
}
