/*
 * Builds a fresh iterator on each call, choosing by kind: an array, a delegated Iterable, a
 * sequence driven by a suspend function, or an element iterator. Any other kind gets a wrapper
 * around this instance.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements ValueIterable {
    public final int kind;
    public final Object source;

    public MultiIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return new ArrayIterator((Object[]) obj);
            case 1:
                return ((Iterable) obj).iterator();
            case 2:
                SuspendFunction suspendFunction = (SuspendFunction) obj;
                SequenceScope sequenceScope = new SequenceScope();
                // The scope is both the iterator returned and the argument passed twice to create;
                // the created step is kept in nextStep.
                sequenceScope.nextStep = ((SuspendFunctionImpl) suspendFunction).create(sequenceScope, sequenceScope);
                return sequenceScope;
            case 3:
                return new ElementIterator(0, obj);
            default:
                return new IterableWrapper(this);
        }
    }
}
