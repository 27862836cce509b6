/*
 * Coroutine continuation for ServiceCaller.call: the L$ fields keep its locals across suspension,
 * and invokeSuspend saves the result, sets the sign bit of label, then re-enters call with this
 * continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendCallContinuation extends vu0 {
   public CallScope L$0;
   public Object L$1;
   public CallState L$2;
   public List L$3;
   public Iterator L$4;
   public CallItem L$5;
   public int label;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ServiceCaller.call(null, null, null, null, null, this);
   }

   public SuspendCallContinuation(tu0 completion) {
      super(completion);
   }
}
