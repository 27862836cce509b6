/*
 * A ResultMarker holding one WrappedValue. Its toString gives the class name, ": " and the
 * payload.
 */
package unnamed;

public final class NamedWrapper implements ResultMarker
{
	public final WrappedValue payload;

	public NamedWrapper(WrappedValue payload)
	{
		this.payload = payload;
	}

	@Override
	public final String toString()
	{
		return NamedWrapper.class.getName() + ": " + payload;
	}
}
