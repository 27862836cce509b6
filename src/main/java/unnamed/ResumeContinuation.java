/*
 * On resumption, stores the result, sets label's sign bit and calls RawSourceChannel.awaitCapacity
 * again with 0 and this same continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public int savedInt;
    public int label;
    public Object result;
    public final RawSourceChannel this$0;

    public ResumeContinuation(RawSourceChannel sourceChannel, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = sourceChannel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitCapacity(0, this);
    }
}
