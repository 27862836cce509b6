/*
 * Adapts float arrays to a generic array codec: it reports sizes, creates empty arrays, wraps an
 * array in a growable FloatBuilder for decoding, and encodes elements one field at a time with the
 * shared float serializer. FLOAT_ARRAY is a ready instance built on FloatSerializer.instance.
 */
package unnamed;

public final class FloatArrayCodec extends AbstractCodec {
    public static final FloatArrayCodec FLOAT_ARRAY = new FloatArrayCodec(FloatSerializer.instance);

    public FloatArrayCodec(SerializerBase serializerBase) {
        super(serializerBase);
    }

    @Override
    public final int size(Object obj) {
        float[] fArr = (float[]) obj;
        fArr.getClass();
        return fArr.length;
    }

    @Override
    public final void write(IndexedReader indexedReader, int i, Object obj) {
        FloatBuilder floatBuilder = (FloatBuilder) obj;
        floatBuilder.getClass();
        float readValue = indexedReader.readValue(this.serializer, i);
        Checks.check(floatBuilder);
        float[] fArr = floatBuilder.buffer;
        int i2 = floatBuilder.position;
        fArr[i2] = readValue;
        floatBuilder.position = i2 + 1;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        fArr.getClass();
        FloatBuilder floatBuilder = new FloatBuilder();
        floatBuilder.buffer = fArr;
        // Position starts at the array length so new reads append after the existing elements;
        // ensureCapacity(10) runs before the builder is returned.
        floatBuilder.position = fArr.length;
        floatBuilder.ensureCapacity(10);
        return floatBuilder;
    }

    @Override
    public final Object newArray() {
        float[] fArr;
        fArr = new float[0];
        return fArr;
    }

    @Override
    public final void writeContents(JsonEncoder jsonEncoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        jsonEncoder.getClass();
        fArr.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            float f = fArr[i2];
            ((StreamingEncoder) jsonEncoder).writeField(this.serializer, i2);
            ((StreamingEncoder) jsonEncoder).writeFloat(f);
        }
    }
}
