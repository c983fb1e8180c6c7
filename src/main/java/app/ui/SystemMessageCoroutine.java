/*
 * Wraps a single MainActivity.showAlert call in a two-argument suspend block. invoke builds a
 * fresh instance through create, and invokeSuspend rethrows a failed resumption before showing the
 * alert.
 */
package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows currentName as a "System Message" alert. The name is read when the block runs, not when the
 * block is built, so the latest value is shown.
 */
public final class SystemMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Passed as showAlert's first argument. It is kept apart from activity, which supplies the
     * showAlert method and the currentName field.
     */
    public final MainActivity otherActivity;

    public SystemMessageCoroutine(MainActivity mainActivity, MainActivity mainActivity2, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.otherActivity = mainActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SystemMessageCoroutine(this.activity, this.otherActivity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemMessageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The last argument is false here, while VersionNoticeCoroutine passes true for its
        // Version Notice alert.
        mainActivity.showAlert(this.otherActivity, mainActivity.currentName, "System Message", false);
        return Unit.INSTANCE;
    }
}
