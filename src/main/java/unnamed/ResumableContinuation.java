/*
 * A continuation in EmptyContext that records the value it is resumed with in result and clears
 * delegate. next is not read or written here.
 */
package unnamed;

public final class ResumableContinuation implements ContinuationHandle {
	public ReadElementContinuation next;
	public Object result;
	public ContinuationHandle delegate;

	@Override
	public final FlowOperator getContext() {
		return EmptyContext.INSTANCE;
	}

	@Override
	public final void resumeWith(Object obj) {
		// Clearing delegate before storing result leaves a resumed handle with no delegate.
		this.delegate = null;
		this.result = obj;
	}
}
