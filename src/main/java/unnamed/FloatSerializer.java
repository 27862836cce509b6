/*
 * Serializer for Float values: writes any Number as a float through the encoder, reads a boxed
 * Float back, and shares one primitive descriptor.
 */
package unnamed;

public final class FloatSerializer implements SerializerBase {
    public static final PrimitiveLayout descriptor = new PrimitiveLayout("kotlin.Float", PrimitiveKindSet.FLOAT);
    public static final FloatSerializer instance = new FloatSerializer();

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and narrowed to float, so a Double loses precision here.
        float floatValue = ((Number) obj).floatValue();
        encoder.writeFloat(floatValue);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Float.valueOf(decoder.readFloat());
    }

    @Override
    public final SerialLayout getDescriptor() {
        return descriptor;
    }
}
