package app.ui;

import android.content.Context;
import android.view.Window;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchSummary. It saves the resumed result, sets the label's top bit, then calls
 * fetchSummary again with this frame and a null context.
 */
public final class FetchSummaryContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public final MainActivity activity;
    public Object result;
    public Object value;
    public Window window;

    public FetchSummaryContinuation(final MainActivity activity, final ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.fetchSummary((Context) null, this);
    }
}
