/*
 * Declares the read side of a buffered byte stream: it joins ByteStreamSource with the NIO
 * ReadableByteChannel contract and adds searching, typed reads, UTF-8 and charset decoding,
 * decimal and hex number parsing, peeking and option selection, with a SegmentBuffer exposed
 * through buffer().
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteStreamSource, ReadableByteChannel
{
    long indexOf(ByteSequence bytes);

    long readDecimalLong() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readString(Charset charset);

    long indexOf(long fromIndex, ByteSequence bytes);

    ByteSequence readByteString();

    String readUtf8LineStrict() throws EOFException;

    SegmentBuffer buffer();

    boolean exhausted();

    boolean rangeEquals(long offset, ByteSequence bytes);

    /**
     * Declared to throw EOFException, while request reports the same need through its boolean
     * result.
     */
    void require(long byteCount) throws EOFException;

    long indexOfElement(ByteSequence targetBytes);

    ByteSequence readByteString(long byteCount);

    long readAll(SegmentBuffer sink);

    long readHexLong() throws EOFException;

    PeekSource peek();

    InputStream inputStream();

    byte readByte();

    /**
     * Declared to throw EOFException, unlike readByteArray.
     */
    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    boolean request(long byteCount);

    void skip(long byteCount);

    byte[] readByteArray();

    void readFully(SegmentBuffer sink, long byteCount) throws EOFException;

    /**
     * Returns an int chosen against the given SelectOptions.
     */
    int select(SelectOptions options);
}
