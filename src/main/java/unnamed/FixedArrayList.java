/*
 * Exposes a fixed-size, read-only list over a backing array it holds by reference, reading
 * elements from every second slot starting at offset.
 */
package unnamed;

import java.util.Objects;

public final class FixedArrayList extends ImmutableCollection {

    public final transient Object[] array;

    public final transient int offset;

    public final transient int length;

    /**
     * Nothing is validated here: offset + 2 * (length - 1) must stay below array.length.
     */
    public FixedArrayList(int offset, Object[] array, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        DelayUtils.checkElementIndex(index, this.length);
        // Entries are stored as alternating pairs; step over every other slot.
        int arrayIndex = index * 2 + this.offset;
        Object element = this.array[arrayIndex];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
