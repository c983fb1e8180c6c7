/*
 * Passes a fixed message to MainActivity.showMessage when the block runs. The activity and the
 * text are captured at construction and copied into each instance that create makes.
 */
package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String message;

    public ShowMessageCoroutine(MainActivity mainActivity, String str, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowMessageCoroutine(this.activity, this.message, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Because of throwOnFailure above, showMessage is reached only when the block was resumed
        // normally.
        this.activity.showMessage(this.message);
        return Unit.INSTANCE;
    }
}
