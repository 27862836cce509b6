/*
 * A named store that opens streams: input from an InputSource, output to an OutputTarget, and
 * either open may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ContentStorage {
   String getName();

   InputStream openInputStream(InputSource source) throws IOException;

   OutputStream openOutputStream(OutputTarget target) throws IOException;
}
