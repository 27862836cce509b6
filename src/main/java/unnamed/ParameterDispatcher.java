package unnamed;

/** A one-argument function; the callers implement invoke(Object). */
public interface ParameterDispatcher extends kotlin.jvm.functions.Function1<Object, Object> {
}
