/*
 * A final BaseFactory that only passes its FactorySource to the superclass constructor.
 */
package unnamed;

public final class DelegatingFactory extends BaseFactory {
    public DelegatingFactory(final FactorySource o) {
        super(o);
    }
}
