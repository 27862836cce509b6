/*
 * Serializes the JSON null value with one shared INSTANCE and a descriptor of kind NULL. Encoding
 * writes a null token. Decoding returns the JsonNullValue singleton or throws a
 * JsonDecodeException, depending on what peekNull reports.
 */
package unnamed;

public final class JsonNullSerializer implements SerializerBase {
   public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
   public static final NullDescriptor descriptor = DelayUtils.createDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKind.NULL, new TypeDescriptor[0]);

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      CommonUtils.asJsonDecoder(decoder);
      boolean isNull = decoder.peekNull();
      if (isNull) {
         throw new JsonDecodeException(NullSafeEquals.jsonError(-1, "Expected 'null' literal", null, null, null));
      } else {
         return JsonNullValue.INSTANCE;
      }
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object o) {
      CommonUtils.requireJsonEncoder(encoder);
      // The passed value is never written; only a null token goes out.
      encoder.encodeNull();
   }
}
