package unnamed;

/**
 * Holds one shared default config, created once at class initialization.
 */
public abstract class DefaultsHolder {

    public static final DefaultStreamTracerFactory defaultConfig;

    static {
        defaultConfig = new DefaultStreamTracerFactory(29);
        // Reading the field forces the registry's class initialization.
        DefaultsRegistry defaults = DefaultsRegistry.INSTANCE;
    }
}
