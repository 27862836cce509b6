/*
 * Singleton encoder whose encode throws the failure built by SharedHelpers.encodeFailure for the
 * first argument. Its static block creates a field descriptor for messagingClientEventExtension
 * and keeps nothing from it.
 */
package unnamed;

public final class ThrowingMessagingEncoder implements ObjectEncoder {
    public static final ThrowingMessagingEncoder INSTANCE = new ThrowingMessagingEncoder();

    static {
        FieldDescriptorFactory.create("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw SharedHelpers.encodeFailure(obj);
    }
}
