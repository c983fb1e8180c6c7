/*
 * Continuation that holds the result, the state label and the activity for a suspending call that
 * re-enters d_2.l.
 */
package app.ui;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspending MainActivity call.
 */
public final class MainActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MainActivity activity;

    public MainActivityContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before passing this continuation back to d_2.l with two null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.d_2.l(null, null, this);
    }
}
