/*
 * Growable char array whose live content is the first length chars; toArray copies exactly that
 * prefix.
 */
package unnamed;

import java.util.Arrays;

public final class CharBuffer extends AbstractCharBuffer {
	public char[] chars;
	public int length;

	@Override
	public final Object toArray() {
		return Arrays.copyOf(this.chars, this.length);
	}

	@Override
	public final void ensureCapacity(int num) {
		int newCapacity;
		char[] chars2 = this.chars;
		// Grows to the larger of double the old capacity and num, e.g. capacity 10 with num 15
		// gives 20, num 30 gives 30; length is unchanged.
		if (chars2.length < num) {
			int newCapacity2 = chars2.length * 2;
			if (num < newCapacity2) {
				newCapacity = newCapacity2;
			} else {
				newCapacity = num;
			}
			this.chars = Arrays.copyOf(chars2, newCapacity);
		}
	}

	@Override
	public final int length() {
		return length;
	}
}
