/*
 * Keeps one volatile value, initially EmptyStore.EMPTY, and answers get by casting that value to
 * Map and looking the key up.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicMapHolder {
    private static final AtomicReferenceFieldUpdater CURRENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicMapHolder.class, Object.class, "current");
    private volatile Object current = EmptyStore.EMPTY;

    public final Object get(Object key) {
        return ((Map) current).get(key);
    }
}
