/*
 * Holds one shared key built from the CloseableHolder class, created once when the class is
 * loaded.
 */
package unnamed;

public abstract class ServiceRegistry {

    public static final ClassKey CLOSEABLE_HOLDER_KEY = new ClassKey(Reflection.factory.b(CloseableHolder.class));
}
