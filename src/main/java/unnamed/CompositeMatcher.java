/*
 * Provides annotation lookup in three forms chosen by kind: 0 wraps a list, 1 combines other
 * Annotations containers, and any other value holds one ClassIdentifier. Each of find, isEmpty,
 * matches, iterator and toString switches on kind and casts data to the type that form needs. As a
 * result, data must agree with kind, or a ClassCastException is thrown.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Annotation container whose behaviour depends on {@code kind}: 0 wraps a list, 1 combines several
 * containers, any other value holds a single identifier.
 */
public final class CompositeMatcher implements Annotations {
    public final int kind;
    public final Object data;

    public CompositeMatcher(Annotations[] annotationsMatchers) {
        this.kind = 1;
        // The array constructor always builds the composite form, with the array turned into a
        // list by Arrays2.asList.
        this.data = Arrays2.asList(annotationsMatchers);
    }

    public CompositeMatcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public AnnotationEntry find(ClassIdentifier target) {
        switch (kind) {
            case 0:
                // The list form delegates to ComposeHelper's default lookup and passes itself in.
                return ComposeHelper.findDefault(this, target);
            case 1: {
                target.getClass();
                // First result produced by the sub containers
                MultiIterable containers = new MultiIterable(1, (List) data);
                // Each sub container is mapped to its find result and the results pass through
                // SimplePredicate(2). The first value that survives is returned, and null is
                // returned when none does.
                MappedSequence found = new MappedSequence(containers, new FindFunction(target, 0));
                FilteredSequence filtered = new FilteredSequence(found, false, new SimplePredicate(2));
                SequenceIterator results = new SequenceIterator(filtered);
                return (AnnotationEntry) (results.hasNext() ? results.next() : null);
            }
            default: {
                target.getClass();
                // The single-identifier form answers with the shared MarkerAnnotation only on an
                // exact equals match.
                if (target.equals((ClassIdentifier) data)) {
                    return MarkerAnnotation.INSTANCE;
                }
                return null;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((List) data).isEmpty();
            case 1:
                // The composite is empty only when every sub container is empty, so an empty list
                // of sub containers counts as empty.
                for (Object annotationsMatcher : (List) data) {
                    if (!((Annotations) annotationsMatcher).isEmpty()) {
                        return false;
                    }
                }
                return true;
            default:
                // The single-identifier form is never empty.
                return false;
        }
    }

    @Override
    public boolean matches(ClassIdentifier target) {
        switch (kind) {
            case 0:
                return ComposeHelper.matchesDefault(this, target);
            case 1:
                target.getClass();
                // Stops at the first sub container that matches; an empty list of sub containers
                // matches nothing.
                for (Object annotationsMatcher : (List) data) {
                    if (((Annotations) annotationsMatcher).matches(target)) {
                        return true;
                    }
                }
                return false;
            default:
                return ComposeHelper.matchesDefault(this, target);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return ((List) data).iterator();
            case 1:
                // Builds the iterator from the sub container list through MultiIterable and an
                // identity mapping.
                return new SequenceIterator(new MappingIterable(new MultiIterable(1, (List) data), Identity.INSTANCE, NoOpCallback.INSTANCE));
            default:
                // The single-identifier form yields no entries.
                return EmptyIterator.INSTANCE;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Only the list form prints its contents; the other forms fall back to Object's
                // toString.
                return ((List) data).toString();
            default:
                return super.toString();
        }
    }
}
