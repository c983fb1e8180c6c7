/*
 * Coroutine body that shows a system message alert on MainActivity. invoke builds a fresh copy
 * through create, runs its body once and returns Unit whatever the body returned.
 */
package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Background task that shows a system message.
 */
public final class SystemMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String message;

    public SystemMessageTask(MainActivity activity, String msg, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SystemMessageTask(this.activity, this.message, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SystemMessageTask task = (SystemMessageTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before touching the activity.
        ResultKt.throwOnFailure(obj);
        MainActivity activity = this.activity;
        // The activity is marked busy before the alert goes up.
        activity.busy = true;
        String msg = this.message;
        // A null or empty message is replaced with "No message available", so the alert never
        // shows blank text; the title is always "System Message".
        if (msg == null || msg.length() == 0) msg = "No message available";
        activity.showAlert(activity, msg, "System Message", false);
        return Unit.INSTANCE;
    }
}
