// Stand-in for kotlinx-coroutines' Job() under another name: a job with no parent.
package app.coroutines;

public final class CoroutineSuspendSignal extends kotlinx.coroutines.JobImpl {
    public CoroutineSuspendSignal() {
        super(null);
    }
}
