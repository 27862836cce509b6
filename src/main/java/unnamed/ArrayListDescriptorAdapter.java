/*
 * Encodes and decodes object arrays through the collection base class. Decoding fills an ArrayList
 * builder by index, and builderToResult turns it into an array whose runtime component type comes
 * from typeToken. Encoding reads the existing array through elementCount and elementIterator. The
 * element serializer's descriptor is wrapped once in an ArrayDescriptor.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ArrayListDescriptorAdapter extends CollectionAdapterBase {
    public final ArrayDescriptor descriptor;
    public final KClassRef typeToken;

    public ArrayListDescriptorAdapter(KClassRef typeToken, SerializerBase serializer) {
        super(serializer);
        this.typeToken = typeToken;
        // requireNonNull makes construction fail at once if the element serializer reports a null
        // descriptor.
        this.descriptor = new ArrayDescriptor(Objects.requireNonNull(serializer.getDescriptor()), 0);
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        return arrayList.size();
    }

    @Override
    public final Iterator elementIterator(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return new ObjectArrayIterator(objArr);
    }

    @Override
    public final int elementCount(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return objArr.length;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object resultToBuilder(Object obj) {
        throw null;
    }

    @Override
    public final Object builderToResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        // The new array is sized to the list, so toArray fills it in place. For example, a list of
        // 3 items with a String token gives a String[3] rather than a plain Object[].
        Object newInstance = Array.newInstance(CommonExtensions.javaClassOf(this.typeToken), arrayList.size());
        newInstance.getClass();
        Object[] array = arrayList.toArray((Object[]) newInstance);
        array.getClass();
        return array;
    }

    @Override
    public final void insertAt(int i, Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        // add(i, ...) shifts any later items, so each index must be at most the current size or
        // ArrayList throws IndexOutOfBoundsException.
        arrayList.add(i, obj2);
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList();
    }
}
