package unnamed;

/** A lambda of the given arity. */
public abstract class AbstractFunction extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractFunction(int arity) {
        super(arity);
    }
}
