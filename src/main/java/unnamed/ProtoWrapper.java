/*
 * Concrete ProtoHelper bound to one GeneratedMessage, adding nothing to its parent.
 */
package unnamed;

public final class ProtoWrapper extends ProtoHelper {
    public ProtoWrapper(GeneratedMessage wrapped) {
        super(wrapped);
    }
}
