/*
 * Continuation frame for owner's suspend function. invokeSuspend stores the result, sets the sign
 * bit of label, and re-enters owner.resume with this frame.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation2 {
  public Object result;
  public int label;
  public final SuspendFunction2 owner;

  public ResumableContinuation2(SuspendFunction2 owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.resume(this);
  }
}
