package unnamed;

/** The marker that every function type of the app carries. */
public interface TypedInterface extends kotlin.Function<Object> {
}
