/*
 * Builds a node structure from a list of TypeAttribute items, keyed by an int from the shared
 * hasher, and iterates it through the root node. The root starts empty, becomes a SingleNode for
 * the first item and switches to a MultiNode once a second, different hash arrives.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Holds TypeAttribute entries keyed by an int hash. The hash is taken from each item's own class
 * reference.
 */
public final class HashedItemList implements Iterable, DataInterface {

    public static final IntegerTypeSet HASHER = new IntegerTypeSet(21);
    /**
     * The empty list leaves root at EmptyNode.INSTANCE, so isEmpty is true.
     */
    public static final HashedItemList EMPTY = new HashedItemList(EmptyList.INSTANCE);

    public Node root = EmptyNode.INSTANCE;

    public HashedItemList(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TypeAttribute item = (TypeAttribute) iterator.next();
            // A null item throws NullPointerException here.
            item.getClass();
            KClassRef kClassRef = Reflection.factory.kClassOf(item.getClass());
            int hash = HASHER.hash(kClassRef);
            Node node = this.root;
            int size = node.size();
            if (size == 0) {
                this.root = new SingleNode(hash, item);
            } else {
                if (size == 1) {
                    node.getClass();
                    SingleNode real = (SingleNode) node;
                    int existingHash = real.key;
                    // Same hash as the single stored entry: the new item replaces it. Example:
                    // items A then B with equal hashes leave only B.
                    if (existingHash == hash) {
                        this.root = new SingleNode(hash, item);
                        continue;
                    }
                    // Promote to an array-backed node that holds the existing entry as well
                    MultiNode multiNode = new MultiNode();
                    // Room for 20 entries, none used yet.
                    multiNode.items = new Object[20];
                    multiNode.count = 0;
                    this.root = multiNode;
                    multiNode.add(existingHash, real.value);
                }

                // Takes the new item right after promotion, and every item once root holds two or
                // more entries.
                this.root.add(hash, item);
            }
        }
    }

    public final boolean isEmpty() {
        Node node = this.root;
        return node.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        Node node = this.root;
        return node.iterator();
    }
}
