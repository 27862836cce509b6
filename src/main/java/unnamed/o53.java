package unnamed;

/** A lambda of the given arity. */
public abstract class o53 extends kotlin.jvm.internal.Lambda<Object> {
    public o53(int arity) {
        super(arity);
    }
}
