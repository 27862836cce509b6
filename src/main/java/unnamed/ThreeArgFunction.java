package unnamed;

/** A three-argument function; the callers implement invoke(Object, Object, Object). */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
