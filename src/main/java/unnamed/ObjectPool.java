/*
 * A fixed-capacity LIFO stack of reusable objects. release pushes an instance after checking by
 * identity that it is not already pooled, put pushes without that check, and acquire pops the most
 * recently pushed instance or returns null when the pool is empty. Capacity is set at
 * construction, 256 by default, and never grows.
 */
package unnamed;

public class ObjectPool implements Pool {
    public final Object[] items;
    public int size;

    public ObjectPool(final int i) {
        // A size of zero or below is rejected, so items always has at least one slot.
        if (i > 0) {
            this.items = new Object[i];
            return;
        }
        Errors.throwIllegalArgument("The max pool size must be > 0");
        throw null;
    }

    @Override
    public boolean release(Object variable) {
        // getClass() makes a null argument throw a NullPointerException before the scan begins.
        variable.getClass();
        int count = this.size;
        int index = 0;
        // The scan covers only the filled slots 0 to size-1 and compares with ==, so an equal but
        // distinct object is accepted; each call costs O(size).
        while (true) {
            Object[] items = this.items;
            if (index >= count) {
                // When the pool is full, false is returned and the caller keeps the object.
                if (count >= items.length) {
                    return false;
                }
                items[count] = variable;
                this.size++;
                return true;
            } else if (items[index] == variable) {
                Errors.throwIllegalState("Already in the pool!");
                return false;
            } else {
                index++;
            }
        }
    }

    // Adds without checking whether the instance is already pooled.
    public void put(Object variable) {
        final int count = this.size;
        final Object[] items = this.items;
        // When the pool is full, the object is dropped without any signal to the caller.
        if (count < items.length) {
            items[count] = variable;
            this.size = count + 1;
        }
    }

    @Override
    public Object acquire() {
        Object variable;
        final int count = this.size;
        if (count <= 0) {
            return null;
        }
        int last = count - 1;
        final Object[] items = this.items;
        variable = items[last];
        variable.getClass();
        // The slot is cleared so the pool no longer holds a reference to the object it hands out.
        items[last] = null;
        this.size--;
        return variable;
    }

    public ObjectPool() {
        this.items = new Object[256];
    }
}
