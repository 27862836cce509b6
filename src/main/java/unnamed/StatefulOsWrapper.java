/*
 * Wraps a WrappedState by passing it unchanged to the ProtoHelper constructor, adding no behavior
 * of its own.
 */
package unnamed;

public final class StatefulOsWrapper extends ProtoHelper {
    public StatefulOsWrapper(WrappedState original) {
        super(original);
    }
}
