/*
 * get returns the PreloadableFlags held in lazy. preload only reads that value, which forces class
 * initialization and so creates INSTANCE and its flags early.
 */
package unnamed;

public final class PreloadableFlagsProvider implements ValueSupplier {
    public static final PreloadableFlagsProvider INSTANCE = new PreloadableFlagsProvider();
    public final InstanceSupplier lazy = new InstanceSupplier(new PreloadableFlags());

    public PreloadableFlagsProvider() {
    }

    @Override
    public final Object get() {
        return (PreloadableFlags) lazy.value;
    }

    public static void preload() {
        PreloadableFlags flags = (PreloadableFlags) INSTANCE.lazy.value;
    }
}
