/*
 * Adds nothing to BaseFactory and only passes the given FactoryParams to its constructor.
 */
package unnamed;

public final class ForwardingSource
extends BaseFactory {
    public ForwardingSource(FactoryParams params) {
        super(params);
    }
}
