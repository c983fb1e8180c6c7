/*
 * Shows the captured text in the activity's albumresvw text view and makes that view visible,
 * running as a coroutine body. create passes the same activity and text to a new instance, and
 * invoke runs it with Unit.
 */
package app.ui;

import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final MainActivity activity;

    public ShowTextTask(final MainActivity activity, final String text, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowTextTask(this.activity, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowTextTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The view is looked up on every run rather than stored. If the id is not in the current
        // layout, findViewById gives null and setText throws NullPointerException.
        TextView textView = (TextView) this.activity.findViewById(R.id.albumresvw);
        textView.setText((CharSequence) this.text);
        // 0 is View.VISIBLE. The text is set before the view is shown.
        textView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
