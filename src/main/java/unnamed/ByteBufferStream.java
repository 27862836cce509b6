/*
 * A growable byte buffer whose valid length is position; getCap reports that length and getResult
 * copies out exactly the first position bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteBufferStream extends BufferBase {
  public byte[] buffer;
  public int position;

  @Override
  public final void ensurePosition(int size) {
    byte[] buffer = this.buffer;
    if (buffer.length < size) {
      int current = buffer.length;
      // Growth doubles the length but jumps straight to size when doubling falls short: length 8
      // with size 12 gives 16, and with size 20 gives 20.
      int newSize = current * 2;
      if (size >= newSize) {
        newSize = size;
      }

      this.buffer = Arrays.copyOf(buffer, newSize);
    }
  }

  @Override
  public final int getCap() {
    return this.position;
  }

  @Override
  public final Object getResult() {
    return Arrays.copyOf(this.buffer, this.position);
  }
}
