/*
 * The saved state of a suspended CallExecutor.execute call, holding its flags, result and job
 * across suspension.
 */
package unnamed;

public final class SuspendedCallContinuation extends Continuation2
{
	public int flags;
	public Object result;
	public JobHandle job;
	public final CallExecutor owner;

	public SuspendedCallContinuation(CallExecutor executor, Continuation2 completion)
	{
		super(completion);
		owner = executor;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Sets the sign bit of flags before calling execute again with this continuation, so the
		// call carries on from the stored state.
		this.flags |= Integer.MIN_VALUE;
		return owner.execute(null, this);
	}
}
