/*
 * Closeable byte source whose read fills a Buffer sink, given a requested byte count, and returns
 * a long.
 */
package unnamed;

public interface ReadableSource extends AutoCloseable {
    long read(Buffer sink, long byteCount);
}
