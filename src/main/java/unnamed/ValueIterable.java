/*
 * Supplies an iterator over its values, with no type parameter.
 */
package unnamed;

import java.util.Iterator;

public interface ValueIterable {
    Iterator iterator();
}
