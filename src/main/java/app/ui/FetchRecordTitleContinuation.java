package app.ui;

import android.content.Context;
import android.view.Window;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for MainActivity.fetchRecordTitle. It stores the result, sets the label's top bit
 * and calls that method again with this frame and a null context.
 */
public final class FetchRecordTitleContinuation extends ContinuationImpl {
	public Context context;
	public int label;
	public final MainActivity activity;
	public Object result;
	public Object value;
	public Window window;

	public FetchRecordTitleContinuation(final MainActivity activity, final ContinuationImpl completion) {
		super(completion);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return MainActivity.fetchRecordTitle(this.activity, (Context) null, this);
	}
}
