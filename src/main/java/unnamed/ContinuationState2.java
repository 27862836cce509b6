/*
 * Holds the saved result, label and state for a resumable task, and re-enters that task when
 * resumed.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {
    public Object result;
    public int label;
    public GuardedSuspendBlock state;
    public final ResumableTask task;

    public ContinuationState2(ResumableTask resumableTask, Continuation continuation) {
        super(continuation);
        this.task = resumableTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then hands this object back to
        // task.run.
        this.label |= Integer.MIN_VALUE;
        return this.task.run(null, this);
    }
}
