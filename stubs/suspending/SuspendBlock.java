// Stand-in for Kotlin's suspend-lambda base under another name: a plain shell whose subclasses
// run their own bodies through invoke.
package suspending;

public abstract class SuspendBlock implements coroutines.Resumable {
    public final coroutines.Resumable completion;

    public SuspendBlock(coroutines.Resumable completion) {
        this.completion = completion;
    }

    public abstract coroutines.Resumable create(Object value, coroutines.Resumable completion);

    public abstract Object invokeSuspend(Object result);
}
