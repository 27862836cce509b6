/*
 * Writes HTTP/2 HEADERS frames. Headers are first HPACK-encoded into an in-memory buffer through a
 * HeaderEncoder. The buffer is then sent to the sink as one HEADERS frame followed by as many
 * CONTINUATION frames as needed. Each frame is preceded by a 9-byte frame header, and no payload
 * exceeds maxFrameSize. close marks the writer closed, and writeHeaders checks that flag before
 * encoding anything.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    public final HeaderEncoder hpackWriter;
    public final Buffer2 buffer;
    public final ByteSink sink;
    /**
     * 16384 is the HTTP/2 default maximum frame payload size; both the size check and the header
     * split use this field.
     */
    public int maxFrameSize;
    public boolean closed;

    public Http2Writer(ByteSink sink) {
        this.sink = sink;
        this.buffer = new Buffer2();
        this.hpackWriter = new HeaderEncoder(this.buffer);
        this.maxFrameSize = 16384;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    /**
     * The arguments are the stream id, payload length, frame type and flags. They are written as a
     * 24-bit length, one type byte, one flags byte and a 31-bit stream id. For example, length 300
     * becomes the bytes 0x00, 0x01, 0x2C.
     */
    public final void writeFrameHeader(int i, int i2, byte b, byte b2) {
        StringBuilder sb;

        Logger logger = Http2Log.LOGGER;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameLogger.formatHeader(false, i, i2, b, b2));
        }
        int maxFrameSize = this.maxFrameSize;
        if (i2 <= maxFrameSize) {
            // The top bit of the stream id is reserved and must be zero; a set bit is reported
            // through Errors.illegalArgument.
            if ((i & 0x80000000) == 0) {
                ByteSink sink = this.sink;
                sink.writeByte((i2 >>> 16) & 255);
                sink.writeByte((i2 >>> 8) & 255);
                sink.writeByte(i2 & 255);
                sink.writeByte(b & 255);
                sink.writeByte(b2 & 255);
                sink.writeInt(i & 2147483647);
            } else {
                Locale locale = Locale.US;
                sb = new StringBuilder("reserved bit set: ");
                sb.append(i);
                Errors.illegalArgument(sb.toString());
            }
        } else {
            Locale locale = Locale.US;
            sb = new StringBuilder("FRAME_SIZE_ERROR length > ");
            sb.append(maxFrameSize);
            sb.append(": ");
            sb.append(i2);
            Errors.illegalArgument(sb.toString());
        }
    }

    public final void writeHeaders(boolean zEndStream, int i, List headerBlock) {
        if (this.closed) {
            // No bytes are encoded or written once close has run.
            IoErrors.fail("closed");
        } else {
            int size = headerBlock.size();

            for (int i3 = 0; i3 < size; i3 = (i3) + 1) {
                HeaderEntry header = (HeaderEntry) headerBlock.get(i3);
                // Names are lowercased before any table lookup, so a differently cased name still
                // matches table entries.
                ByteSequence key_lower = header.name.toLowerCase();
                ByteSequence value = header.value;
                int possiblyExactHeader = -1;
                int prefixToSkip = -1;
                Integer valueOfNameIndex = (Integer) HeaderTable.NAME_TO_FIRST_INDEX.get(key_lower);
                if (valueOfNameIndex != null) {
                    // HPACK indices are 1-based, hence the +1 on the zero-based table position.
                    prefixToSkip = valueOfNameIndex + 1;
                    // Only entries 2..7 of the static table carry values worth matching exactly
                    if (prefixToSkip > 1 && prefixToSkip < 8) {
                        HeaderEntry[] table = HeaderTable.STATIC_TABLE;
                        // A name may occupy two adjacent static entries with different values. For
                        // example, a name first found at zero-based 1 gives prefixToSkip 2: a
                        // value equal to table[1] gives index 2, and one equal to table[2] gives
                        // index 3.
                        if (table[valueOfNameIndex].value.equals(value)) {
                            possiblyExactHeader = prefixToSkip;
                        } else if (table[prefixToSkip].value.equals(value)) {
                            possiblyExactHeader = valueOfNameIndex + 2;
                        }
                    }
                }
                HeaderEncoder encoder = this.hpackWriter;
                if (possiblyExactHeader == -1) {
                    // The dynamic table is scanned from the slot after nextTableIndex to the array
                    // end. Slot index maps to HPACK index index - nextTableIndex + S, where S is
                    // the static table length, so the first slot scanned becomes S+1.
                    int index = encoder.nextTableIndex + 1;
                    while (true) {
                        HeaderEntry[] dynamicTable = encoder.dynamicTable;
                        if (index >= dynamicTable.length) {
                            break;
                        }
                        if (dynamicTable[index].name.equals(key_lower)) {
                            if (encoder.dynamicTable[index].value.equals(value)) {
                                possiblyExactHeader = index - encoder.nextTableIndex + HeaderTable.STATIC_TABLE.length;
                                break;
                            }
                            // A name-only match from the static table, or an earlier dynamic slot,
                            // is kept over later name-only matches.
                            if (prefixToSkip == -1) {
                                prefixToSkip = index - encoder.nextTableIndex + HeaderTable.STATIC_TABLE.length;
                            }
                        }
                        index++;
                    }
                }
                if (possiblyExactHeader != -1) {
                    // A full name and value match is sent as an indexed field: a 7-bit prefix with
                    // the high bit (128) set.
                    encoder.writeInt(possiblyExactHeader, 127, 128);
                } else if (prefixToSkip == -1) {
                    Buffer2 buffer2 = encoder.out;
                    // 64 marks a literal with incremental indexing and a new name. The name and
                    // value follow as strings, and the entry is added to the dynamic table.
                    buffer2.writeByte(64);
                    encoder.writeByteString(key_lower);
                    encoder.writeByteString(value);
                    encoder.insertIntoTable(header);
                } else {
                    ByteSequence bytes = HeaderTable.PSEUDO_PREFIX;
                    // Pseudo-header names other than :authority are written with a 4-bit prefix
                    // and pattern 0, and are not inserted into the table. Other names are written
                    // with a 6-bit prefix, pattern 64, and are indexed.
                    if (key_lower.rangeEquals(0, bytes, bytes.size()) && !HeaderEntry.AUTHORITY.equals(key_lower)) {
                        encoder.writeInt(prefixToSkip, 15, 0);
                        encoder.writeByteString(value);
                    } else {
                        encoder.writeInt(prefixToSkip, 63, 64);
                        encoder.writeByteString(value);
                        encoder.insertIntoTable(header);
                    }
                }
            }

            Buffer2 buffer2 = this.buffer;
            long length = buffer2.size;
            // Flag 4 (END_HEADERS) is set on the HEADERS frame only when the whole block fits. For
            // example, a 20000-byte block with a 16384 limit sends 16384 bytes without it, then
            // 3616 bytes in a CONTINUATION frame carrying it.
            int min = (int) Math.min((long) this.maxFrameSize, length);
            long lengthToWrite = (long) min;
            byte k = 0;
            if (length == lengthToWrite) {
                k = 4;
            }
            // END_STREAM (1) only ever appears on the HEADERS frame, never on CONTINUATION frames.
            if (zEndStream) {
                k |= 1;
            }
            this.writeFrameHeader(i, min, (byte) 1, (byte) k);
            this.sink.write(buffer2, lengthToWrite);
            if (length > lengthToWrite) {
                long remaining = length - lengthToWrite;

                // Remaining header bytes go out as CONTINUATION frames
                do {
                    int min2 = (int) Math.min((long) this.maxFrameSize, remaining);
                    remaining -= (long) min2;
                    // Type 9 is CONTINUATION; only the last piece, where remaining reaches 0,
                    // carries END_HEADERS.
                    this.writeFrameHeader(i, min2, (byte) 9, remaining == 0L ? (byte) 4 : 0);
                    this.sink.write(buffer2, (long) min2);
                } while (remaining > 0L);

            }
        }
    }
}
