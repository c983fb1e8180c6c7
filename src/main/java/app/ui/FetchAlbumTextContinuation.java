package app.ui;

import android.content.Context;
import android.view.Window;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchAlbumText. It keeps the resumed result, sets the label's top bit and calls
 * that method again with this frame and a null context.
 */
public final class FetchAlbumTextContinuation extends ContinuationImpl {
	public Context context;
	public int label;
	public final MainActivity activity;
	public Object result;
	public Object value;
	public Window window;

	public FetchAlbumTextContinuation(final MainActivity activity, final ContinuationImpl completion) {
		super(completion);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.activity.fetchAlbumText((Context) null, this);
	}
}
