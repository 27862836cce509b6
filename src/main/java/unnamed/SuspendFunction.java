package unnamed;

/** A two-argument function; the callers implement invoke(Object, Object). */
public interface SuspendFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
