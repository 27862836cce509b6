/*
 * Returns the SparseEntry stored under an int key, creating and storing one on the first request
 * so later calls share it.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryCache {
    public SparseArray entries;
    public int lastIndex;

    public final SparseEntry getOrCreate(int i) {
        SparseArray map = this.entries;
        SparseEntry entry = (SparseEntry) map.get(i);
        if (entry == null) {
            entry = new SparseEntry();
            map.put(i, entry);
        }
        return entry;
    }
}
