package unnamed;

/** Thrown for a field index that is not known. */
public final class UnknownFieldIndexException extends SerializationError
{
	public UnknownFieldIndexException(int index)
	{
		// The message is the prefix combined with the index.
		super(HashHelper.withPrefix(index, "An unknown field for index "));
	}
}
