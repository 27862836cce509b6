/*
 * A mutable holder of four int fields and a ViewHolderBase, with no behaviour of its own.
 */
package unnamed;

public final class PositionHolder
{
	public int startIndex, endIndex, flags, count;
	public ViewHolderBase holder;
}
