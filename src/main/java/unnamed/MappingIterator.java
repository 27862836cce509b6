/*
 * Read-only iterator that applies the source's function to each element as next is called; the
 * underlying iterator is taken once at construction, so each instance makes a single pass and
 * nothing is cached between calls.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, DataInterface {
    public final MappedIterable source;
    public final Iterator iterator;

    public MappingIterator(final MappedIterable source) {
        this.source = source;
        this.iterator = source.iterable.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.source.function.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
