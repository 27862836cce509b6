/*
 * Base type for anything that produces a value on demand through getValue.
 */
package unnamed;

public abstract class ValueSupplier2 {
    public abstract Object getValue();
}
