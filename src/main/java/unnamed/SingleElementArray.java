/*
 * Holds JSON elements that can be iterated like an array but read as a single value. getAsInt and
 * getAsString both go through getSingleElement, which needs exactly one item. Two instances are
 * equal when their item lists are equal, and hashCode follows the list to match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SingleElementArray extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> items = new ArrayList<>();

    @Override // unnamed.JsonElement
    public final int getAsInt() {
        return getSingleElement().getAsInt();
    }

    @Override // unnamed.JsonElement
    public final String getAsString() {
        return getSingleElement().getAsString();
    }

    /**
     * For any size other than 1, including an empty list, it passes a message with the actual size
     * to Errors.fail and returns null if that call returns.
     */
    public final JsonElement getSingleElement() {
        int size = this.items.size();
        if (size == 1) {
            return this.items.get(0);
        }
        Errors.fail(HashHelper.concatWithInt(size, "Array must have size 1, but has size "));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof SingleElementArray) && ((SingleElementArray) obj).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator<JsonElement> iterator() {
        return this.items.iterator();
    }
}
