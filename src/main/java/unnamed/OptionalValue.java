/*
 * Abstract serializable holder that may or may not carry a value.
 */
package unnamed;

import java.io.Serializable;

public abstract class OptionalValue implements Serializable {
    public abstract boolean isPresent();

    public abstract Object get();
}
