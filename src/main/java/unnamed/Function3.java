package unnamed;

/** The three-argument function type under the name the Java callers of this package use. */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
