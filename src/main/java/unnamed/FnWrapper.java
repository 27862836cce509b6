/*
 * Holds a single Delegate as a ParcelableInterface implementation.
 */
package unnamed;

public final class FnWrapper implements ParcelableInterface {
    public final Delegate delegate;

    public FnWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
