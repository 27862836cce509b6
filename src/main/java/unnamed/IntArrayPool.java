/*
 * Pools int arrays of 768 entries, and each new array holds -1 in every slot; reset refills a
 * given array with -1 and returns it.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayPool extends ObjectPool {
    @Override
    public final Object reset(Object o) {
        int[] array = (int[]) o;
        Arrays.fill(array, 0, array.length, -1);
        return array;
    }

    @Override
    public final Object create() {
        int[] array = new int[768];
        for (int i = 0; i < 768; i++) {
            array[i] = -1;
        }
        return array;
    }

    public IntArrayPool(int i) {
        super(i);
    }
}
