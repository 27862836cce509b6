/*
 * Describes the JSON object type as a map. Element queries go to an inner linked-map descriptor
 * built from the key and value serializers' descriptors. This class reports its own serial name,
 * is non-null and non-inline, has the MAP kind and carries no annotations.
 */
package unnamed;

import java.util.List;

public final class MapSerializerDescriptor implements DescriptorSpec {

    public static final MapSerializerDescriptor INSTANCE = new MapSerializerDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";

    public final LinkedMapDescriptor mapDescriptor;

    public MapSerializerDescriptor() {
        SerializerBase keySerializerDescriptor = KeySerializerHolder.SERIALIZER;
        SerializerBase valueSerializerDescriptor = ValueSerializerHolder.SERIALIZER;
        // Built in the constructor, so each instance, including INSTANCE, holds its own inner
        // descriptor.
        this.mapDescriptor = new LinkedMapDescriptor("kotlin.collections.LinkedHashMap", keySerializerDescriptor.getDescriptor(), valueSerializerDescriptor.getDescriptor());
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return this.mapDescriptor.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        // There are always two elements, the key and the value; their names are their indices as
        // strings, so index 1 is named "1", with no range check.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The inner descriptor is queried first and its list is discarded; callers always get an
        // empty list.
        this.mapDescriptor.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final DescriptorSpec getElementDescriptor(int index) {
        return this.mapDescriptor.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        // Same pattern: the inner answer is discarded, and no element is optional.
        this.mapDescriptor.isElementOptional(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final AppUtils getKind() {
        return KindConstants.MAP;
    }
}
