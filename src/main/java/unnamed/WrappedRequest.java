/*
 * Thin factory that passes its source to BaseFactory, adding no behaviour.
 */
package unnamed;

public final class WrappedRequest extends BaseFactory {
    public WrappedRequest(FactorySource source) {
        super(source);
    }
}
