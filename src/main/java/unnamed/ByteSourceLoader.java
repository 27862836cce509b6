/*
 * Hands data to a LoadCallback in one of two ways chosen by kind: kind 0 treats value as a File
 * and delivers it as a ByteBuffer read through ByteBufferFiles.fromFile, and any other kind
 * delivers value unchanged. getDataClass follows the same split, so callers see ByteBuffer for
 * kind 0 and the runtime class of value otherwise.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteSourceLoader implements DataLoader
{

	public final int kind;
	public final Object value;

	public ByteSourceLoader(int kind, Object value)
	{
		this.kind = kind;
		this.value = value;
	}

	private final void closeSilently()
	{
	}

	private final void recycle()
	{
	}

	private final void detach()
	{
	}

	private final void finish()
	{
	}

	@Override
	public final Class getDataClass()
	{
		switch (kind)
		{
		// For kind 0, value is a File, but what is delivered is the ByteBuffer built from it, so
		// the reported class is ByteBuffer.
		case 0:
			return ByteBuffer.class;
		default:
			// Throws NullPointerException if value is null.
			return value.getClass();
		}
	}

	@Override
	public final int getSourceKind()
	{
		// Both branches return 1, so the result does not depend on kind.
		switch (kind)
		{
		case 0:
			return 1;
		default:
			return 1;
		}
	}

	@Override
	public final void release()
	{
		// release and cancel both call recycle only for kind 0.
		switch (kind)
		{
		case 0:
			recycle();
			break;
		default:
			break;
		}
	}

	@Override
	public final void cancel()
	{
		switch (kind)
		{
		case 0:
			recycle();
			break;
		default:
			break;
		}
	}

	@Override
	public final void loadData(LoadPriority priority, LoadCallback callback)
	{
		switch (kind)
		{
		case 0:
			try
			{
				// Kind 0 requires value to be a File, or the cast throws ClassCastException; a
				// read failure goes to onLoadFailed instead of onDataReady.
				callback.onDataReady(ByteBufferFiles.fromFile((File) value));
			}
			catch (IOException e)
			{
				callback.onLoadFailed(e);
			}
			break;
		default:
			callback.onDataReady(value);
			break;
		}
	}
}
