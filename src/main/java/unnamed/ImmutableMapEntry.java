/*
 * Holds a fixed key and value as a read-only map entry: equality compares both with tq2.a, hashing
 * combines them, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, yz2 {
    public final Object key;
    public final Object value;

    public ImmutableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            // Only another ImmutableMapEntry can be equal; other Map.Entry types are rejected.
            if (!(that instanceof ImmutableMapEntry)) {
                return false;
            }
            ImmutableMapEntry abstractMapEntry = (ImmutableMapEntry) that;
            if (!tq2.a(this.key, abstractMapEntry.key)) {
                return false;
            }
            if (!tq2.a(this.value, abstractMapEntry.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        int n2;
        Object key = this.key;
        if (key == null) {
            n2 = 0;
        } else {
            n2 = key.hashCode();
        }
        // Key hash times 31 plus value hash, with null counting as 0: key hash 2 and value hash 5
        // give 2*31+5 = 67.
        int n3 = n2 * 31;
        Object value = this.value;
        if (value != null) {
            n = value.hashCode();
        }
        return n3 + n;
    }

    @Override
    public final Object setValue(Object value2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        // Prints as MapEntry(key=a, value=b) for key a and value b.
        return "MapEntry(key=" + this.key + ", value=" + this.value + ')';
    }
}
