/*
 * Collects long values in a growable array that is copied out on build. size counts the valid
 * entries, and values may be longer than size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilderBase
{
	public long[] values;
	public int size;

	@Override
	public final Object build()
	{
		// Copies only the first size entries, so later growth or writes to values do not change a
		// built result.
		long[] result = Arrays.copyOf(values, size);
		return new WrappedLongArray(result);
	}

	@Override
	public final void ensureCapacity(int capacity)
	{
		if (values.length < capacity)
		{
			// Grows to the larger of double the length and the request. From length 4, asking for
			// 5 gives 8, and asking for 20 gives 20. A large enough array stays unchanged.
			int newSize = values.length * 2;
			values = Arrays.copyOf(values, capacity < newSize ? newSize : capacity);
		}
	}

	@Override
	public final int getSize()
	{
		return size;
	}
}
