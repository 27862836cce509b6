/*
 * Declares a byte source that fills buffers, reads int and short values, and skips ahead.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {

    int read(int count, byte[] buffer) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
