// Stand-in for Kotlin's suspend-lambda base under another name: a plain shell whose subclasses
// run their own bodies through invoke.
package coroutine;

public abstract class SuspendBlock implements continuation.Resumable {
    public final continuation.Resumable completion;

    public SuspendBlock(continuation.Resumable completion) {
        this.completion = completion;
    }

    public abstract continuation.Resumable create(Object value, continuation.Resumable completion);

    public abstract Object resume(Object result);
}
