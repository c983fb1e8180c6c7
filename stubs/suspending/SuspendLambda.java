// Stand-in for Kotlin's SuspendLambda under another name: a plain shell whose subclasses run
// their own bodies through invoke.
package suspending;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SuspendLambda implements coroutine.Continuation {
    public final coroutine.Continuation completion;

    public SuspendLambda(coroutine.Continuation completion) {
        this.completion = completion;
    }

    public abstract coroutine.Continuation create(Object value, coroutine.Continuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        invokeSuspend(result);
    }
}
