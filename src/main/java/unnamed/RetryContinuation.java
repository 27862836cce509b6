/*
 * The saved state of a suspended ImageEncoder2.resizeUntilFit call, holding its counters, offset,
 * step and bitmap across suspension.
 */
package unnamed;

public final class RetryContinuation extends Continuation2
{
	public int flags, total, count, index;
	public Object result;
	public long offset;
	public EncodeStep step;
	public BitmapHolder bitmap;
	public final ImageEncoder2 owner;

	public RetryContinuation(ImageEncoder2 encoder, Continuation2 completion)
	{
		super(completion);
		owner = encoder;
	}

	@Override
	public final Object invokeSuspend(Object result) throws EncodeException
	{
		this.result = result;
		// Sets the sign bit of flags, then calls resizeUntilFit again with this continuation and
		// placeholder arguments, so that method carries on from the state stored here.
		flags |= Integer.MIN_VALUE;
		return owner.resizeUntilFit(null, 0L, null, this);
	}
}
