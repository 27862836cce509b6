package unnamed;

/** A reference to a function: its arity, owner, name and JVM signature (apart from kotlin's, as FunctionReference says). */
public abstract class InflaterReference extends FunctionReference {
    public InflaterReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
