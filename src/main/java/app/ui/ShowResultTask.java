package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

import activities.BaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Shows the response body in the result view, hides the progress bar and logo, shows the button
 * and clears the input. body.element must hold a String.
 */
public final class ShowResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef body;
    public final Button button;
    public final EditText input;
    public final ProgressBar progressBar;
    public final MainActivity activity;

    public ShowResultTask(final ProgressBar progressBar, final Button button, final MainActivity activity, final EditText input, final Ref.ObjectRef body, Continuation completion) {
        super(2, completion);
        this.progressBar = progressBar;
        this.button = button;
        this.activity = activity;
        this.input = input;
        this.body = body;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowResultTask(this.progressBar, this.button, this.activity, this.input, this.body, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowResultTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar gives way to the button.
        this.progressBar.setVisibility(8);
        this.button.setVisibility(0);
        BaseActivity activity = this.activity;
        ((ImageView) activity.findViewById(R.id.logoview)).setVisibility(8);
        // Clears the input so the next query starts empty.
        this.input.getText().clear();
        NestedScrollView scrollView = (NestedScrollView) activity.findViewById(R.id.overviewScrollView);
        // Turns escaped line breaks and quotes of the response into real ones
        ((TextView) activity.findViewById(R.id.result)).setText(((String) this.body.element).replace("\\n", "\n").replace("\\\"", "\""));
        // 130 is View.FOCUS_DOWN. Posting delays the scroll until the new text is laid out, so it
        // reaches the real bottom. The result is post's Boolean, not Unit.
        return scrollView.post(() -> scrollView.fullScroll(130));
    }
}
