/*
 * Converts an AuthHeader to and from a structure with one nullable string element named Token. It
 * uses a descriptor built once in the static block and shared by every call through the single
 * INSTANCE.
 */
package unnamed;

public final class IdentitySerializer implements GeneratedModelSerializer {
    public static final IdentitySerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        IdentitySerializer serializer = new IdentitySerializer();
        INSTANCE = serializer;
        GeneratedTypeDescriptor pluginGeneratedSerialDescriptor = new GeneratedTypeDescriptor("ir.elrira.networking.v2.model.Identity", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("Token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerializerBase[] childSerializers() {
        return new SerializerBase[]{PinInputUtils.nullable(StringValueSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor2 = getDescriptor();
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor2);
        Object obj = null;
        boolean z = true;
        int iB = 0;
        while (z) {
            // Reads element indices until the decoder returns -1. Index 0 decodes the token,
            // passing the previous value in; any other index throws UnknownFieldException.
            int iDecodeElementIndex = structureDecoder.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                obj = structureDecoder.decodeNullableSerializableElement(descriptor2, 0, StringValueSerializer.INSTANCE, obj);
                // Bit 0 of the mask records that Token was seen, even when its value was null.
                iB |= 1;
            }
        }
        structureDecoder.endStructure(descriptor2);
        // A structure with no Token element fails as a missing field, so Token must be present
        // even though it may hold null.
        if (1 != iB) {
            DatePickerUtils.throwMissingFieldException(iB, 1, getDescriptor());
            throw null;
        }
        String str = (String) obj;
        AuthHeader identity = new AuthHeader();
        identity.token = str;
        return identity;
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AuthHeader value2 = (AuthHeader) value;
        value2.getClass();
        TypeDescriptor descriptor2 = getDescriptor();
        StructureEncoder structureEncoder = encoder.beginStructure(descriptor2);
        GeneratedModelSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // The token is written even when null, so the output always carries the element the
        // deserializer requires.
        structureEncoder.encodeNullableSerializableElement(descriptor2, 0, stringSerializer, value2.token);
        structureEncoder.endStructure(descriptor2);
    }

    @Override
    public SerializerBase[] typeParametersSerializers() {
        return PairInputUtils.EMPTY_SERIALIZER_ARRAY;
    }
}
