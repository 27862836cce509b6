package unnamed;

/**
 * A reference to a function: its arity, owner, name and JVM signature. It stands apart from
 * kotlin's FunctionReference, whose raw Function type clashes with the typed function interfaces
 * the references implement.
 */
public abstract class FunctionReference {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
    }
}
