/*
 * Holds the saved locals and the label for a suspended call to CounterScope.perform. On resumption
 * it stores the result and calls perform again with itself.
 */
package unnamed;

import java.io.Serializable;

public final class OuterContinuation extends Continuation2 {
    public Object savedLocal0;
    public Object savedLocal1;
    public Serializable savedSerializable;
    public ContinuationState savedState;
    public boolean savedFlag;
    public int savedCount;
    public Object result;
    public int label;
    public final CounterScope outer;

    public OuterContinuation(CounterScope Scope$outer, Continuation2 completion) {
        super(completion);
        this.outer = Scope$outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves its other bits unchanged; perform then receives
        // this continuation with that bit set.
        this.label |= Integer.MIN_VALUE;
        return this.outer.perform(false, this);
    }
}
