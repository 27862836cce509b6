/*
 * Creates, once when the class is first initialised, a single shared MediaRegistry named
 * ApplicationPluginRegistry. Its collector receives PluginRegistry's Kotlin class reference and,
 * only if that lookup succeeds, its type.
 */
package unnamed;

public abstract class ApplicationPluginHolder {
    public static final MediaRegistry registry;

    static {
        KClassRef classRef = Reflection.factory.kotlinClass(PluginRegistry.class);
        TypeRef type = null;
        // the type is optional; a failed lookup leaves it null
        try {
            type = Reflection.typeOf(PluginRegistry.class);
        } catch (Throwable ignored) {
        }
        ResultCollector collector = new ResultCollector(classRef, type);
        registry = new MediaRegistry("ApplicationPluginRegistry", collector);
    }
}
