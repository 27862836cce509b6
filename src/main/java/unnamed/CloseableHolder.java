/*
 * Keeps AutoCloseable resources by key in a ResourceTracker and closes each one once it can no
 * longer be reached. A value replaced under the same key is closed, and anything added after
 * close() is closed at once instead of being stored. close() closes every keyed value and every
 * entry of the tracker's set. Map access is guarded by the tracker's pool lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableHolder {

    public final ResourceTracker store = new ResourceTracker();

    public final void addCloseable(final String key, final AutoCloseable closeable) {
        final ResourceTracker resourceTracker = this.store;
        // Once the holder is closed it stores nothing new, so a late resource is closed here
        // rather than left open.
        if (resourceTracker.closed) {
            ResourceTracker.closeQuietly(closeable);
            return;
        }
        AutoCloseable put;
        synchronized (resourceTracker.pool) {
            put = (AutoCloseable) resourceTracker.map.put(key, closeable);
        }
        // put returns the value previously stored under this key, which is null on first insert;
        // it is closed after the lock is released.
        ResourceTracker.closeQuietly(put);
    }

    public final void close() {
        ResourceTracker resourceTracker = this.store;
        if (!resourceTracker.closed) {
            resourceTracker.closed = true;
            synchronized (resourceTracker.pool) {
                final Iterator iterator = resourceTracker.map.values().iterator();
                while (iterator.hasNext()) {
                    ResourceTracker.closeQuietly((AutoCloseable) iterator.next());
                }
                final Iterator iterator2 = resourceTracker.set.iterator();
                while (iterator2.hasNext()) {
                    ResourceTracker.closeQuietly((AutoCloseable) iterator2.next());
                }
                // Only the set is cleared, so getCloseable still returns the map's values after
                // they have been closed.
                resourceTracker.set.clear();
            }
        }
        // onCleared runs on every close() call, including repeated calls after the holder is
        // already closed.
        this.onCleared();
    }

    public final AutoCloseable getCloseable(final String key) {
        final ResourceTracker resourceTracker = this.store;
        synchronized (resourceTracker.pool) {
            return (AutoCloseable) resourceTracker.map.get(key);
        }
    }

    public void onCleared() {
    }
}
