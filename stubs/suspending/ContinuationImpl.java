// Stand-in for Kotlin's ContinuationImpl under another name; it is a Kotlin continuation.
package suspending;

public abstract class ContinuationImpl extends SuspendFrame {
    public ContinuationImpl(coroutine.Continuation completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }
}
