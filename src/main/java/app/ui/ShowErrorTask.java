/*
 * Puts the UI into its error state as a coroutine body. It writes the captured exception's message
 * into the result text view, hides the progress bar, shows the retry button and empties the input
 * field. create copies all four views and the error into a new instance, and invoke runs that copy
 * with Unit.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final EditText input;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final TextView textViewResult;

    public ShowErrorTask(final TextView textViewResult, final Exception error, final ProgressBar progressBar, final Button retryButton, final EditText input, Continuation completion) {
        super(2, completion);
        this.textViewResult = textViewResult;
        this.error = error;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowErrorTask(this.textViewResult, this.error, this.progressBar, this.retryButton, this.input, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowErrorTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The message is embedded as it is, so an exception with a null message reads "Oops!
        // Something went wrong: null. Please try again later." after the warning sign.
        this.textViewResult.setText((CharSequence) ("\u26a0 Oops! Something went wrong: " + this.error.getMessage() + ". Please try again later."));
        // 8 is View.GONE and 0 is View.VISIBLE, so the spinner disappears and the retry button
        // appears.
        this.progressBar.setVisibility(8);
        this.retryButton.setVisibility(0);
        // The editable content is cleared in place, which empties the field the user typed into.
        this.input.getText().clear();
        return Unit.INSTANCE;
    }
}
