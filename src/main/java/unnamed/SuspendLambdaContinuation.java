/*
 * Resume point for SuspendOperation.run: invokeSuspend stores the resumed value, sets label's sign
 * bit and re-enters run with this object, whose fields hold the saved state.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl2 {
    public SuspendOperation rcvr;
    public FileSource toBeCollected;
    public boolean L$0;
    public Object result;
    public int label;
    public final SuspendOperation p;

    public SuspendLambdaContinuation(SuspendOperation suspendOperation, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.p = suspendOperation;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.p.run(null, this);
    }
}
