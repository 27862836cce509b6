/*
 * Hands out the Flags object created with this provider, reading it from the InstanceSupplier
 * field on each get.
 */
package unnamed;

public final class FlagsProvider implements ValueSupplier {
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public final InstanceSupplier lazy = new InstanceSupplier(new Flags());

    public FlagsProvider() {}

    @Override
    public final Object get() {
        return (Flags) lazy.value;
    }
}
