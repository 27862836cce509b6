package unnamed;

/** A function without arguments; the callers implement invoke(). */
public interface NullaryFunction extends kotlin.jvm.functions.Function0<Object> {
}
