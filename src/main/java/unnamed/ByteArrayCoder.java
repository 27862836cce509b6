/*
 * Adapts byte arrays wrapped in ByteArrayValue to a generic collection codec. The size of a value
 * is the array length, and writing emits one byte element per index through the encoder. Reading
 * appends each decoded byte to a ByteArrayBuilder. A single shared INSTANCE is bound to
 * ByteArraySerializer.INSTANCE.
 */
package unnamed;

public final class ByteArrayCoder extends AbstractCodec {
   public static final ByteArrayCoder INSTANCE;

   @Override
   public final int collectionSize(Object value) {
      return ((ByteArrayValue) value).bytes.length;
   }

   @Override
   public final Object toBuilder(Object value) {
      byte[] bytes = ((ByteArrayValue) value).bytes;
      ByteArrayBuilder builder = new ByteArrayBuilder();
      // The builder adopts the value's array itself and starts its position at the array's end, so
      // elements read later are appended after the existing bytes.
      builder.buffer = bytes;
      builder.position = bytes.length;
      builder.ensurePosition(10);
      return builder;
   }

   @Override
   public final Object empty() {
      return new ByteArrayValue(new byte[0]);
   }

   @Override
   public final void writeContent(Encoder encoder, Object value, int size) {
      byte[] bytes = ((ByteArrayValue) value).bytes;

      // Only the first size bytes are written, and a size larger than bytes.length throws
      // ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         ElementDescriptor descriptor = this.descriptor;
         ((StreamingEncoder) encoder).elementAt(descriptor, index).writeByte(bytes[index]);
      }

   }

   @Override
   public final void readElement(ElementWriter decoder, int index, Object builder) {
      ByteArrayBuilder byteBuilder = (ByteArrayBuilder) builder;
      byte value = decoder.elementAt(this.descriptor, index).byteValue();
      // Capacity is requested before the post-increment write at position.
      BufferBase.ensureCapacity(byteBuilder);
      byteBuilder.buffer[byteBuilder.position++] = value;
   }

   static {
      INSTANCE = new ByteArrayCoder(ByteArraySerializer.INSTANCE);
   }

   public ByteArrayCoder(SerializerBase serializer) {
      super(serializer);
   }
}
