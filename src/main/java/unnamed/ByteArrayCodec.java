/*
 * Adapts byte arrays to the shared array codec by reporting an array's length, wrapping an array
 * as a growable ByteBufferStream, appending decoded bytes to that stream, and encoding each byte
 * through a JsonEncoder, with every element addressed by the inherited descriptor and its index.
 */
package unnamed;

public final class ByteArrayCodec extends AbstractCodec {

    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteValueSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object arg) {
        byte[] array = (byte[]) arg;
        // Fails with NullPointerException on a null array before the length is read.
        array.getClass();
        return array.length;
    }

    @Override
    public final void writeElement(ElementDecoder output, int index, Object builder) {
        final ByteBufferStream array = (ByteBufferStream) builder;
        array.getClass();
        final byte value = output.decodeByteElement(descriptor, index);
        ArrayBuilderBase.ensureCapacityDefault(array);
        // Stores the byte at the current position and then advances it, so successive calls fill
        // consecutive slots.
        array.buffer[array.position++] = value;
    }

    @Override
    public final Object wrap(Object arg) {
        byte[] array = (byte[]) arg;
        array.getClass();
        ByteBufferStream buffer = new ByteBufferStream();
        // Reuses the given array, and the position starts at its length, so new bytes are appended
        // after the existing ones.
        buffer.buffer = array;
        buffer.position = array.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final Object newEmpty() {
        return new byte[0];
    }

    @Override
    public final void writeElements(ElementEncoder output, Object arg, int size) {
        final byte[] array = (byte[]) arg;
        output.getClass();
        array.getClass();

        // Only the first size bytes are written, so size must not exceed the array length or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            final byte view = array[index];
            // The cast requires the output to be a JsonEncoder and otherwise throws
            // ClassCastException.
            final JsonEncoder encoder = (JsonEncoder) output;
            encoder.beginElement(this.descriptor, index);
            encoder.encodeByte(view);
        }
    }

    public ByteArrayCodec(SerializerBase serializer) {
        super(serializer);
    }
}
