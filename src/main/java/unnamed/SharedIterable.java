/*
 * Returns one of two shared static iterators, depending on a variant fixed at construction:
 * variant 0 picks the primary source and any other value the secondary.
 */
package unnamed;

import java.util.Iterator;

public final class SharedIterable implements Iterable {
    public final int variant;

    public SharedIterable(int i) {
        this.variant = i;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call returns the same iterator object for its variant, not a fresh one.
        switch (this.variant) {
            case 0:
                return PrimaryIteratorSource.ITERATOR;
            default:
                return SecondaryIteratorSource.ITERATOR;
        }
    }
}
