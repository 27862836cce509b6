package unnamed;

public abstract class ApplicationRegistry {
    /**
     * Volatile, so a value written by one thread is seen by others without locking.
     */
    public static volatile SharedInstance appRegistry;

    // Registers the default entry when the class is first loaded.
    static {
        GlobalRegistry registry = GlobalRegistry.INSTANCE;
        RegistrationKey key = RegistrationKey.create();
        EntryFactory factory = new EntryFactory(2);
        registry.delegate.register(key, new RegistrationWrapper(10, factory));
    }
}
