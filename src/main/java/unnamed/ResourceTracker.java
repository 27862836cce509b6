/*
 * Holds a pool, an insertion-ordered map and set, and a volatile closed flag. It also has a helper
 * that closes a resource, reporting any exception instead of throwing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceTracker {

    public final ObjectPool pool = new ObjectPool(26);
    public final LinkedHashMap map = new LinkedHashMap();
    public final LinkedHashSet set = new LinkedHashSet();
    public volatile boolean closed;

    public ResourceTracker() {
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                HashHelper.closeResource(closeable);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
