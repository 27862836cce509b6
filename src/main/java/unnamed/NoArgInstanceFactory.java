/*
 * Singleton zero-argument function reference to NoArgInstance's constructor; each invoke returns a
 * fresh NoArgInstance.
 */
package unnamed;

public final class NoArgInstanceFactory extends c12 implements Thunk {
    public static final NoArgInstanceFactory instance = new NoArgInstanceFactory(0, NoArgInstance.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        // No caching: every call allocates.
        return new NoArgInstance();
    }

    public NoArgInstanceFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
