/*
 * Declares decoding of a source into a TypedResource at a requested size, plus a canDecode test
 * for a source.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
    TypedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;

    boolean canDecode(Object source, DecodeOptions options) throws IOException;
}
