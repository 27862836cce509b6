/*
 * Holds one EnumMap, keyed by an enum type, in a single final field.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder<K extends Enum<K>, V> {
    public final EnumMap<K, V> map;

    public EnumMapHolder(EnumMap<K, V> enumMap) {
        this.map = enumMap;
    }
}
