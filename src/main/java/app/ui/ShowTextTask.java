package app.ui;

import android.widget.TextView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;

import core.UnitResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import suspending.SuspendBlock;

/**
 * Shows text in the albumresvw view. create and invoke build a fresh instance per call, bound to
 * the given completion.
 */
public final class ShowTextTask extends SuspendBlock implements BinaryFunction {
    public final String text;
    public final MainActivity activity;

    public ShowTextTask(final MainActivity activity, final String text, Resumable completion) {
        super(completion);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ShowTextTask(this.activity, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowTextTask) create(scope, (Resumable) completion)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.d0(result);
        // The cast requires the view with this id to be a TextView.
        TextView textView = (TextView) this.activity.findViewById(R.id.albumresvw);
        textView.setText((CharSequence) this.text);
        // 0 is View.VISIBLE, so the text appears once it is set.
        textView.setVisibility(0);
        return UnitResult.INSTANCE;
    }
}
