/*
 * Builds an immutable header table from a map of names to value lists and answers lookups by name,
 * optionally ignoring case. The constructor copies each entry into parallel names and values
 * arrays and chains its position into a hash table: index holds the first position per bucket, and
 * next links positions sharing a bucket, with -1 ending a chain. findValues hashes with hashKey,
 * walks that chain and compares names with uh5.h0; g, f and h are built on it. In case-insensitive
 * mode entries are first gathered into kf0, combining lists for a key it already holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HttpHeaders implements ih5 {
    public final boolean caseInsensitive;
    public final int size;
    public final String[] names;
    public final List[] values;
    public final int[] index;
    public final int[] next;

    public HttpHeaders(Map map, boolean caseInsensitive) {
        map.getClass();
        this.caseInsensitive = caseInsensitive;
        if (map.isEmpty()) {
            this.size = 0;
            this.names = new String[0];
            this.values = new List[0];
            this.index = new int[0];
            this.next = new int[0];
        } else {
            if (!caseInsensitive) {
                this.size = map.size();
                this.names = new String[this.size];
                this.values = new List[this.size];
                // tableSize comes from zz0.J(size); every bucket starts at -1, meaning empty.
                int tableSize = zz0.J(this.size);
                int[] indices = new int[tableSize];
                for (int i = 0; i < tableSize; i++) {
                    indices[i] = -1;
                }
                this.index = indices;
                int[] links = new int[this.size];
                for (int i = 0; i < this.size; i++) {
                    links[i] = -1;
                }
                this.next = links;
                int n = 0;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List entryValues = (List) entry.getValue();
                    this.names[n] = key;
                    int count = entryValues.size();
                    // Values go into a new list, each cast to String, so later changes to the
                    // caller's lists are not seen and a non-String element throws
                    // ClassCastException.
                    ArrayList copy = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        copy.add((String) entryValues.get(i));
                    }
                    this.values[n] = copy;
                    // chain the entry into its hash bucket
                    int slot = this.hashKey(key) & tableSize - 1;
                    // As minus binds tighter than &, the slot is hash & (tableSize - 1), always
                    // between 0 and tableSize - 1 even for a negative hash; the new position
                    // becomes the bucket head and points to the old head, so later entries are
                    // found first.
                    this.next[n] = this.index[slot];
                    this.index[slot] = n;
                    ++n;
                }
            } else {
                kf0 merged = new kf0();
                merged.a = kf0.j;
                merged.b = kf0.m;
                merged.d = kf0.n;
                for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry2.getKey();
                    List entryValues = (List) entry2.getValue();
                    // A key already present in merged has its earlier list combined with this
                    // entry's values through xm0.v0 instead of getting a second entry.
                    List list = (List) merged.get(key);
                    if (list == null) {
                        merged.b(entryValues, key);
                        continue;
                    }
                    merged.b(xm0.v0(list, entryValues), key);
                }
                this.size = merged.c;
                this.names = new String[this.size];
                this.values = new List[this.size];
                int tableSize = zz0.J(this.size);
                int[] indices = new int[tableSize];
                for (int i = 0; i < tableSize; i++) {
                    indices[i] = -1;
                }
                this.index = indices;
                int[] links = new int[this.size];
                for (int i = 0; i < this.size; i++) {
                    links[i] = -1;
                }
                this.next = links;
                int n = 0;
                for (Map.Entry entry2 : (Iterable<Map.Entry>) (hf0) merged.entrySet()) {
                    String key = (String) entry2.getKey();
                    List entryValues = (List) entry2.getValue();
                    this.names[n] = key;
                    int count = entryValues.size();
                    ArrayList copy = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        copy.add((String) entryValues.get(i));
                    }
                    this.values[n] = copy;
                    // chain the entry into its hash bucket
                    int slot = this.hashKey(key) & tableSize - 1;
                    this.next[n] = this.index[slot];
                    this.index[slot] = n;
                    ++n;
                }
            }
        }
    }

    @Override
    public final boolean h() {
        return this.findValues("Content-Encoding") != null;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final int hashKey(String key) {
        // Same 31-based formula as String.hashCode but over lowercased chars, so differently cased
        // names share a bucket: "Ab" gives 97*31+98 = 3105, while the case-sensitive
        // "Ab".hashCode() is 65*31+98 = 2113.
        if (this.caseInsensitive) {
            int n = 0;
            int n2 = 0;
            int n3 = key.length();
            while (n2 < n3) {
                int n4 = n;
                ++n2;
                char c = key.charAt(n2 - 1);
                int lowerCaseChar = Character.toLowerCase(c);
                n = n4 * 31 + lowerCaseChar;
            }
            return n;
        }
        return key.hashCode();
    }

    public final List findValues(String key) {
        // The empty case must return early: index is then empty, so the mask would be -1 and the
        // lookup would index past the array.
        if (this.size == 0) {
            return null;
        }
        int hashKey = this.hashKey(key);
        hashKey &= this.index.length - 1;
        int i = this.index[hashKey];
        while (i >= 0) {
            if (uh5.h0(this.names[i], key, this.caseInsensitive)) {
                return this.values[i];
            }
            i = this.next[i];
        }
        return null;
    }

    @Override
    public final boolean e() {
        return this.caseInsensitive;
    }

    @Override
    public final String g(String key) {
        List list2 = this.findValues(key);
        // A missing name gives null; otherwise the result is xm0.l0 of its value list.
        return list2 == null ? null : (String) xm0.l0(list2);
    }

    @Override
    public final List f(String key) {
        key.getClass();
        return this.findValues(key);
    }

    @Override
    public final void d(h02 body) {
        int n = 0;
        int n2 = this.size;
        while (n < n2) {
            // Visits entries in array order, the order the constructor filled them in.
            body.invoke(this.names[n], this.values[n]);
            ++n;
        }
    }

    @Override
    public final Set c() {
        int n = this.size;
        if (n == 0) {
            // An empty table returns the shared wf1.a; otherwise a fresh LinkedHashSet of kh5
            // pairs in array order.
            return wf1.a;
        }
        LinkedHashSet entries = new LinkedHashSet<>();
        int n2 = 0;
        while (n2 < n) {
            entries.add(new kh5(this.names[n2], this.values[n2]));
            ++n2;
        }
        return entries;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ih5) {
            ih5 other = (ih5) object;
            // Equal only to another ih5 with the same case flag and an equal entry set from c().
            if (this.caseInsensitive == other.e()) return this.c().equals(other.c());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n2 = this.c().hashCode();
        // Adds a constant picked by the case flag, scaled by 961 (31 squared), to the entry set's
        // hash, so objects equal by equals hash alike.
        int n = (this.caseInsensitive ? 1231 : 1237) * 961;
        return n + n2;
    }
}
