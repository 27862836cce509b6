/*
 * A MapBundle backed by android.util.ArrayMap; create() starts one with a new, empty map.
 */
package unnamed;

import android.util.ArrayMap;

public final class ArrayMapStore extends MapBundle {
    public static ArrayMapStore create() {
        return new ArrayMapStore(new ArrayMap());
    }

    public ArrayMapStore(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
