/*
 * Converts a ListWrapper to and from an encoded list by encoding or decoding each item with
 * ElementSerializer, then wrapping the decoded list back into a ListWrapper.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListWrapperSerializer implements SerializerBase {
    public static final ListWrapperSerializer instance = new ListWrapperSerializer();
    public static final ListDescriptor descriptor = ListDescriptor.instance;

    @Override
    public final y45 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(cg1 encoder, Object obj) {
        ListWrapper listWrapper = (ListWrapper) obj;
        // Throws NullPointerException when handed a null object.
        listWrapper.getClass();
        CommonUtils.requireJsonEncoder(encoder);
        ElementSerializer elementSerializer = ElementSerializer.instance;
        // The list descriptor wraps the element descriptor, which must be non-null.
        ListEncoder listEncoder = new ListEncoder(Objects.requireNonNull(ElementSerializer.descriptor), 1);
        List list = listWrapper.items;
        int size = list.size();
        CollectionEncoder collectionEncoder = ((xg5) encoder).beginEncoding(listEncoder);
        Iterator it = list.iterator();
        // Indexes follow iteration order; a list of two items is written as elements 0 and 1
        // between beginEncoding and endEncoding.
        for (int i = 0; i < size; i++) {
            ((xg5) collectionEncoder).encodeElement(listEncoder, i, elementSerializer, it.next());
        }
        collectionEncoder.endEncoding(listEncoder);
    }

    @Override
    public final Object deserialize(w01 decoder) {
        CommonUtils.asJsonDecoder(decoder);
        ElementSerializer elementSerializer = ElementSerializer.instance;
        List list = (List) new ListDecoder(elementSerializer, 0).decode(decoder);
        return new ListWrapper(list);
    }
}
