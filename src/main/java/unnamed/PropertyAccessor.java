/*
 * Reads a property for a given receiver, exposes its delegate and getter, and can also be called
 * as a one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface PropertyAccessor extends PropertyDelegate, Function1 {
    Object get(Object thisRef);

    Object getDelegate(Object thisRef);

    PropertyGetter getGetter();
}
