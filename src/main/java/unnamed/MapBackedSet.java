/*
 * Exposes the keys of an IndexedMap as a mutable set. Lookups, size, add, remove and clear go
 * straight to the map. The bulk operations first call checkIsMutable and then reuse the base
 * class's element-by-element logic. EMPTY wraps IndexedMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends MutableSetBase implements Serializable {
public static final MapBackedSet EMPTY = new MapBackedSet(IndexedMap.EMPTY);
public final IndexedMap backingMap;

public MapBackedSet() {
    this(new IndexedMap());
}

public MapBackedSet(IndexedMap map) {
    super(0);
    map.getClass();
    this.backingMap = map;
}

@Override
public final Iterator iterator() {
    return new IndexedMapIterator(this.backingMap, 1);
}

@Override
public final int getSize() {
    return this.backingMap.length;
}

@Override
public final boolean contains(Object obj) {
    return this.backingMap.containsKey(obj);
}

@Override
public final boolean add(Object obj) {
    // addKey's index decides the result: a non-negative index reports true, a negative one false.
    return this.backingMap.addKey(obj) >= 0;
}

@Override
public final boolean addAll(Collection collection) {
    collection.getClass();
    // Checking mutability first makes a read-only map fail before any element is touched;
    // retainAll and removeAll use the same order.
    this.backingMap.checkIsMutable();
    return super.addAll(collection);
}

@Override
public final boolean remove(Object obj) {
    IndexedMap map = this.backingMap;
    map.checkIsMutable();
    // A negative index means the element is absent, so nothing is removed and false is returned.
    int index = map.indexOf(obj);
    if (index < 0) {
        return false;
    }
    map.removeAt(index);
    return true;
}

@Override
public final boolean retainAll(Collection collection) {
    collection.getClass();
    this.backingMap.checkIsMutable();
    return super.retainAll(collection);
}

@Override
public final boolean removeAll(Collection collection) {
    collection.getClass();
    this.backingMap.checkIsMutable();
    return super.removeAll(collection);
}

@Override
public final boolean isEmpty() {
    return this.backingMap.isEmpty();
}

@Override
public final void clear() {
    this.backingMap.clear();
}
}
