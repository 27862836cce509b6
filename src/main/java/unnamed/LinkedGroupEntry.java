/*
 * Node that starts linked to itself in both directions, keyed by a GroupKey, with values unset
 * until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedGroupEntry {
    public final Object key;
    public LinkedGroupEntry next = this;
    public LinkedGroupEntry prev = this;
    public ArrayList values;

    public LinkedGroupEntry(GroupKey key) {
        this.key = key;
    }
}
