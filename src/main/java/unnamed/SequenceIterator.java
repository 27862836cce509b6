/*
 * Lazy iterator over one of two sequence kinds, chosen by constructor. Mode 0 keeps the source
 * elements that pass a predicate, and mode 1 flattens the source by turning each element into an
 * inner iterator. hasNext finds the next element ahead and caches it in current and state; next
 * consumes it, so repeated hasNext calls do not advance the source. The modes read state
 * differently: when filtering, -1 means not yet searched, 1 ready and 0 exhausted; when
 * flattening, 0 means not yet searched, 1 ready and 2 exhausted. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, DataInterface {
    public final int mode;
    public final ValueIterable sequence;
    public final Iterator iterator;
    public int state;
    public Object current;

    public SequenceIterator(FilterSource source) {
        this.mode = 0;
        this.sequence = source;
        this.iterator = source.sequence.iterator();
        this.state = -1;
    }

    public SequenceIterator(FlatteningSource source) {
        this.mode = 1;
        this.sequence = source;
        // state keeps its default 0, which in flattening mode means no search has happened yet.
        this.iterator = source.sequence.iterator();
    }

    // Advances to the next element of the flattened sequence's current inner iterator.
    public boolean ensureItemIterator() {
        Iterator itemIterator = (Iterator) current;
        if (itemIterator != null && itemIterator.hasNext()) {
            state = 1;
            return true;
        }

        while (iterator.hasNext()) {
            Object element = iterator.next();
            FlatteningSource source = (FlatteningSource) sequence;
            // Each outer element is transformed and then turned into an iterator. Empty inner
            // iterators are skipped, so an outer element that yields no items contributes nothing.
            Iterator nextIterator = (Iterator) source.iteratorFactory.invoke(source.transformer.invoke(element));
            if (nextIterator.hasNext()) {
                current = nextIterator;
                state = 1;
                return true;
            }
        }

        // Once everything is exhausted, current is cleared so the last inner iterator is released.
        state = 2;
        current = null;
        return false;
    }

    // Looks for the next element that matches the filter.
    public void calcNext() {
        FilterSource source = (FilterSource) sequence;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // An element is kept when the predicate result equals sendWhen, so sendWhen false
            // inverts the filter. With predicate "is even" and sendWhen true, source 1, 2, 3
            // yields only 2.
            if (((Boolean) source.predicate.invoke(element)).booleanValue() == source.sendWhen) {
                current = element;
                state = 1;
                return;
            }
        }

        state = 0;
    }

    @Override
    public final boolean hasNext() {
        boolean hasItem = false;
        int currentState;
        switch (mode) {
            case 0:
                if (state == -1) {
                    calcNext();
                }

                currentState = state;
                if (currentState == 1) {
                    hasItem = true;
                }

                return hasItem;
            default:
                currentState = state;
                if (currentState == 1) {
                    return true;
                } else if (currentState == 2) {
                    return false;
                } else {
                    return ensureItemIterator();
                }
        }
    }

    @Override
    public final Object next() {
        Object result;
        switch (mode) {
            case 0:
                if (state == -1) {
                    calcNext();
                }

                if (state != 0) {
                    result = current;
                    // Resetting state to -1 makes the next call search again, and clearing current
                    // releases the returned element.
                    current = null;
                    state = -1;
                } else {
                    IterationErrors.noSuchElement();
                    result = null;
                }

                return result;
            default:
                int currentState = state;
                if (currentState == 2) {
                    IterationErrors.noSuchElement();
                    result = null;
                } else {
                    // State 1 means the cached inner iterator has an item, and state 0 forces a
                    // search first. Setting state back to 0 makes the following call check the
                    // same inner iterator again before moving to the next outer element.
                    if (currentState != 0 || ensureItemIterator()) {
                        state = 0;
                        Iterator itemIterator = (Iterator) current;
                        itemIterator.getClass();
                        return itemIterator.next();
                    }

                    IterationErrors.noSuchElement();
                    result = null;
                }

                return result;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
