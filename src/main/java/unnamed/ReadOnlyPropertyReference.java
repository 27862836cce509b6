/*
 * Property reference with no bound receiver. Its get passes the object as the only argument to the
 * getter's call.
 */
package unnamed;

public class ReadOnlyPropertyReference extends BasePropertyReference {
    public ReadOnlyPropertyReference(Class cls, String name, String signature) {
        super(ReferenceReceiver.NO_RECEIVER, cls, name, signature, 0);
    }

    public ReadOnlyPropertyReference(PropertyRef propertyRef, String name, String signature) {
        // propertyRef must be a ClassBasedContainer or the cast throws. The last flag is 0 for a
        // KClassRef and 1 for any other container.
        super(ReferenceReceiver.NO_RECEIVER, ((ClassBasedContainer) propertyRef).getJClass(), name, signature, !(propertyRef instanceof KClassRef) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        return ((CallableFunction) getGetter()).call(new Object[]{obj});
    }
}
