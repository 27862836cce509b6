/*
 * Stores the suspended state of SuspendFunctions.execute; on resume it records the result and
 * re-enters execute with null for both other arguments.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public i30 scope;
    public Object result;
    public int label;

    public SuspendContinuation(tu0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, this);
    }
}
