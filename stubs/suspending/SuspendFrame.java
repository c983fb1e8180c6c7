// Stand-in for Kotlin's ContinuationImpl under another name: a Kotlin continuation that runs its
// invokeSuspend on resume and hands a finished result on to its completion.
package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendFrame implements Continuation<Object> {
    public final Continuation<Object> completion;

    protected SuspendFrame(Continuation<Object> completion) {
        this.completion = completion;
    }

    public SuspendFrame(SuspendFrame completion) {
        this((Continuation<Object>) completion);
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
