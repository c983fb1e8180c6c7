/*
 * Ends a loading state and tells the user an update is required. It hides the progress bar, shows
 * the button again, empties the text field and opens a "Version Notice" alert through
 * MainActivity.showAlert. The visibilities it sets are the opposite of those
 * LoadingVisibilityCoroutine sets on a bar and button. As in the other blocks here, invoke builds
 * a fresh instance with create and runs it once.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VersionNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Button button;
    public final EditText editText;
    public final MainActivity otherActivity;
    public final ProgressBar progressBar;

    public VersionNoticeCoroutine(ProgressBar progressBar, Button button, EditText editText, MainActivity mainActivity, MainActivity mainActivity2, Continuation completion) {
        super(2, completion);
        this.progressBar = progressBar;
        this.button = button;
        this.editText = editText;
        this.activity = mainActivity;
        this.otherActivity = mainActivity2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new VersionNoticeCoroutine(this.progressBar, this.button, this.editText, this.activity, this.otherActivity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VersionNoticeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 8 is View.GONE, so the bar stops taking space; 0 makes the button visible.
        this.progressBar.setVisibility(8);
        this.button.setVisibility(0);
        // getText returns the field's Editable, so clear empties the text in place rather than
        // replacing it.
        this.editText.getText().clear();
        // The alert passes true as its last argument, unlike the false used by
        // SystemMessageCoroutine.
        this.activity.showAlert(this.otherActivity, "Your version requires updating.", "Version Notice", true);
        return Unit.INSTANCE;
    }
}
