/*
 * Serializes Kotlin Double values through an Encoder and Decoder, using a primitive descriptor
 * named kotlin.Double.
 */
package unnamed;

public final class DoubleSerializer
implements SerializerBase {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    @Override
    public final void serialize(Encoder encoder2, Object value) {
        // Accepts any Number and converts it with doubleValue; a non-Number value throws
        // ClassCastException.
        encoder2.writeDouble(((Number) value).doubleValue());
    }

    @Override
    public final Object deserialize(Decoder decoder2) {
        return decoder2.readDouble();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
