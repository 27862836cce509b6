/*
 * Holds a caller-supplied LinkedHashMap, storing the reference as given, not a copy.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap entries;
    public OrderedMapHolder(LinkedHashMap entries) {
        this.entries = entries;
    }
}
