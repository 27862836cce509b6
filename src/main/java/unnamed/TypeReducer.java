/*
 * Reduces a list of bound types to a single type. reduce flattens intersection types, folds a
 * shared nullability over the result and makes the types non-null when that nullability is
 * NOT_NULL. It keeps only the attributes common to every input, then narrows the distinct bounds
 * with two passes of removeRedundant and a pairwise merge of integer literal types. When more than
 * one bound remains it falls back to an intersection type.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeReducer {

    public static final TypeReducer INSTANCE = new TypeReducer();

    // Drops every element for which another element of the collection satisfies fn(other, element).
    public static ArrayList removeRedundant(AbstractCollection typeProjections, SuspendFunction fn) {
        // Works on a copy, so the argument is left unmodified; removals go through the outer
        // iterator.
        ArrayList result = new ArrayList(typeProjections);
        Iterator iterator = result.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            BoundType t = (BoundType) iterator.next();
            if (result.isEmpty()) {
                continue;
            }
            Iterator iterator2 = result.iterator();
            while (iterator2.hasNext()) {
                BoundType t2 = (BoundType) iterator2.next();
                // Elements are compared by identity, so an element is never tested against itself,
                // though an equal but distinct object is.
                if (t2 != t) {
                    t2.getClass();
                    t.getClass();
                    // fn receives the other element first and the element under test second; a
                    // null result would throw when unboxed.
                    Boolean isSub = (Boolean) fn.invoke(t2, t);
                    if (isSub) {
                        // Removed elements are gone from later inner scans, so of two elements
                        // that make each other redundant only the first is dropped: for [A, B]
                        // with fn true both ways, A is removed and B survives.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        return result;
    }

    public final BoundType reduce(ArrayList list) {
        // A null list throws NullPointerException here before any work is done.
        list.size();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BoundType t = (BoundType) iterator.next();
            // An intersection is replaced by its constituents, each taken as its upper bound or
            // itself and made nullable when the intersection is marked nullable.
            if (t.getKotlinType() instanceof IntersectionType) {
                Iterable iterable = t.getKotlinType().getConstituentTypes();
                iterable.getClass();
                int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList2 = new ArrayList(capacity);
                Iterator iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    TypeProjection temp = (TypeProjection) iterator2.next();
                    temp.getClass();
                    BoundType temp2 = CommonUtils.getUpperBoundOrSelf(temp);
                    if (t.isMarkedNullable()) {
                        temp2 = temp2.withNullable(true);
                    }
                    arrayList2.add(temp2);
                }
                arrayList.addAll(arrayList2);
            } else {
                arrayList.add(t);
            }
        }
        Iterator iterator3 = arrayList.iterator();
        // Nullability is folded over every flattened operand starting from START; only a NOT_NULL
        // result changes the types below.
        NullabilityState nullability = NullabilityState.START;
        while (iterator3.hasNext()) {
            TypeOperand t2 = (TypeOperand) iterator3.next();
            nullability = nullability.merge(t2);
        }
        // A LinkedHashSet drops equal bounds and keeps first-seen order, which the single-bound
        // check and the later passes work on.
        LinkedHashSet bounds = new LinkedHashSet();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BoundType t = (BoundType) it.next();
            // Under NOT_NULL a FlexibleType is first rebuilt with its last flag set to true; then
            // the cached non-null form, a found one, or withNullable(false) is used, in that
            // order.
            if (nullability == NullabilityState.NOT_NULL) {
                if (t instanceof FlexibleType) {
                    FlexibleType flexible = (FlexibleType) t;
                    t = new FlexibleType(flexible.flags, flexible.projection, flexible.argument, flexible.attributes, flexible.nullable, true);
                }
                t.getClass();
                BoundType notNull = ConfigBase.lookupCached(t, false);
                if (notNull == null) {
                    notNull = TextWatcherUtils.findNotNull(t);
                    if (notNull == null) {
                        notNull = t.withNullable(false);
                    }
                }
                t = notNull;
            }
            bounds.add(t);
        }
        // Attributes come from the original list, not from the flattened one.
        Iterable items = list;
        int attributesCapacity = CollectionUtils.collectionSizeOrDefault(items, 10);
        ArrayList arrayList3 = new ArrayList(attributesCapacity);
        Iterator iterator5 = items.iterator();
        while (iterator5.hasNext()) {
            BoundType t = (BoundType) iterator5.next();
            arrayList3.add(t.getAttributes());
        }
        Iterator iterator6 = arrayList3.iterator();
        BoundType t = null;
        // An empty input list is rejected here through throwUnsupported.
        if (!iterator6.hasNext()) {
            GeneralHelper.throwUnsupported("Empty collection can't be reduced.");
            return null;
        }
        HashedItemList common = (HashedItemList) iterator6.next();
        while (iterator6.hasNext()) {
            HashedItemList other = (HashedItemList) iterator6.next();
            common.getClass();
            ItemIdRegistry registry = HashedItemList.HASHER;
            other.getClass();
            // Two empty attribute lists leave common unchanged.
            if (common.isEmpty() && other.isEmpty()) {
                continue;
            }
            // Keep only the attributes that both lists hold under the same id
            ArrayList shared = new ArrayList();
            // Every id known to the shared registry is checked, and an attribute is kept only when
            // both lists hold equal values under that id.
            Collection ids = ((ConcurrentHashMap) registry.idMap).values();
            ids.getClass();
            for (Number number : (Collection<Number>) ids) {
                int id = number.intValue();
                TypeAttribute own = (TypeAttribute) common.items.get(id);
                TypeAttribute theirs = (TypeAttribute) other.items.get(id);
                if (own == null) {
                    if (theirs == null || !EqualityUtils.areEqual(own, theirs)) {
                        theirs = null;
                    }
                } else {
                    // With own set, the id survives only when theirs equals it, and own is the
                    // value added.
                    if (!EqualityUtils.areEqual(theirs, own)) {
                        own = null;
                    }
                    theirs = own;
                }
                if (theirs != null) {
                    shared.add(theirs);
                }
            }
            // common is rebuilt each round, so after the loop it holds the attributes shared by
            // every input.
            common = ItemIdRegistry.create(shared);
        }
        // A single distinct bound needs no further reduction.
        if (bounds.size() == 1) {
            t = (BoundType) CollectionJoiner.getSingle(bounds);
        } else {
            // The first redundancy pass uses a ComparatorKey built over this reducer.
            SuspendFunction comparator = new ComparatorKey(2, 0, this);
            ArrayList reduced = removeRedundant(bounds, comparator);
            reduced.isEmpty();
            if (!reduced.isEmpty()) {
                Iterator iterator9 = reduced.iterator();
                if (!iterator9.hasNext()) {
                    GeneralHelper.throwUnsupported("Empty collection can't be reduced.");
                    return null;
                }
                // The remaining bounds are folded pairwise; once a pair cannot be merged, e
                // becomes null, and a null e makes every later step null as well.
                Object e = iterator9.next();
                while (iterator9.hasNext()) {
                    BoundType other = (BoundType) iterator9.next();
                    BoundType first = (BoundType) e;
                    if (first != null && other != null) {
                        KotlinType kotlinType = first.getKotlinType();
                        KotlinType otherType = other.getKotlinType();
                        // Two integer literal types merge into one whose possible types are the
                        // union of both sets; for example, {Int, Long} and {Long, Short} give
                        // {Int, Long, Short}.
                        if (kotlinType instanceof IntegerLiteralType && otherType instanceof IntegerLiteralType) {
                            Set set = ((IntegerLiteralType) kotlinType).possibleTypes;
                            Set other2 = ((IntegerLiteralType) otherType).possibleTypes;
                            set.getClass();
                            other2.getClass();
                            Set acc = CollectionJoiner.toMutable(set);
                            CollectionJoiner.addAllTo(acc, other2);
                            IntegerLiteralType type = new IntegerLiteralType(acc);
                            HashedItemList.HASHER.getClass();
                            HashedItemList empty = HashedItemList.EMPTY;
                            empty.getClass();
                            TypeArgument argument = ConstantFactory.create(2, true, "unknown integer literal type");
                            e = TypeFactory.createType(argument, empty, type, EmptyList.INSTANCE, false);
                            continue;
                        }
                        // If only other is an integer literal type whose possible types contain e,
                        // e is kept; if only e is one that contains other, other is kept; every
                        // other case gives null.
                        if (!(kotlinType instanceof IntegerLiteralType)) {
                            if ((otherType instanceof IntegerLiteralType) && ((IntegerLiteralType) otherType).possibleTypes.contains(e)) {
                                continue;
                            }
                            e = null;
                        } else if (((IntegerLiteralType) kotlinType).possibleTypes.contains(other)) {
                            e = other;
                        } else {
                            e = null;
                        }
                    } else {
                        e = null;
                    }
                }
                t = (BoundType) e;
            }
            // When the fold gives no type, a second pass with the supertype reducer filters the
            // list again; fewer than two survivors give that single type, and otherwise an
            // IntersectionType over bounds is created.
            if (t == null) {
                SupertypeUtils.INSTANCE.getClass();
                TypeReducerFn typeReducerFn = TypeSupertypes.REDUCER;
                SuspendFunction comparator2 = new ComparatorKey(2, 1, typeReducerFn);
                ArrayList filtered = removeRedundant(reduced, comparator2);
                filtered.isEmpty();
                t = filtered.size() < 2 ? (BoundType) CollectionJoiner.getSingle(filtered) : new IntersectionType(bounds).createType();
            }
        }
        // The chosen type gets the attributes common to every input.
        return t.withAttributes(common);
    }
}
