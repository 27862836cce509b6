/*
 * Wraps a stream and caps the total bytes it yields at 1048577. The remaining counter drops on
 * each read or skip, and end of stream is reported once it reaches zero. mark saves the counter
 * and reset restores it together with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
   public long remaining;
   /**
    * -1 means no mark has been taken, and reset refuses to run in that state.
    */
   public long markedRemaining = -1L;

   public LimitedInputStream(InputStream stream) {
      super(stream);
      this.remaining = 1048577L;
   }

   @Override
   public final int available() throws IOException {
      // The cast cannot overflow, because super.available() is an int and the min is no larger.
      return (int)Math.min(super.available(), this.remaining);
   }

   @Override
   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.markedRemaining = this.remaining;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      long remaining = this.remaining;
      if (remaining == 0L) {
         return -1;
      } else {
         // The request is shortened to what remains, so a length of 4096 with 100 left reads at
         // most 100 bytes.
         int toRead = (int)Math.min((long)length, remaining);
         int read = super.read(buffer, offset, toRead);
         // A -1 at end of stream leaves the counter unchanged.
         if (read != -1) {
            this.remaining -= (long)read;
         }

         return read;
      }
   }

   @Override
   public final synchronized void reset() throws IOException {
      // The wrapped stream's mark support is checked first, and only then whether mark was ever
      // called.
      if (!super.markSupported()) {
         throw new IOException("Mark not supported");
      } else {
         long marked = this.markedRemaining;
         if (marked == -1L) {
            throw new IOException("Mark not set");
         } else {
            super.reset();
            this.remaining = marked;
         }
      }
   }

   @Override
   public final long skip(long count) throws IOException {
      // Skips are capped by remaining, and the counter drops by the count actually skipped, which
      // may be smaller.
      long toSkip = Math.min(count, this.remaining);
      long skipped = super.skip(toSkip);
      this.remaining -= skipped;
      return skipped;
   }

   @Override
   public final int read() throws IOException {
      long remaining = this.remaining;
      if (remaining == 0L) {
         return -1;
      } else {
         int read = super.read();
         if (read != -1) {
            this.remaining = remaining - 1L;
         }

         return read;
      }
   }
}
