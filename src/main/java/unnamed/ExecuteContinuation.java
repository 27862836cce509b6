/*
 * Resumes a SuspendingOperation: it stores the value it is resumed with, flags its label as
 * resumed, and re-enters the operation's execute with false and itself as the continuation.
 */
package unnamed;

public final class ExecuteContinuation extends ContinuationBase {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public ExecuteContinuation(SuspendingOperation operation, ContinuationBase completion) {
        super(completion);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the operation that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
