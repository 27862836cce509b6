/*
 * Reads the annotations stored among a HashedItemList's type attributes. Class initialization
 * reserves a slot index for ValueEntry in the shared HASHER registry, and getAnnotations looks
 * that index up in the list's root.
 */
package unnamed;

public abstract class TypeAttributeAccessors {
    public static final KPropertyDescriptor[] ANNOTATIONS_DELEGATES;
    public static final IndexHolder ANNOTATIONS_KEY;

    static {
        ReflectionProvider factory = ReflectionAccess.factory;
        // Property descriptor for annotationsAttribute; getAnnotations only null-checks it.
        ANNOTATIONS_DELEGATES = new KPropertyDescriptor[]{factory.property(new ReadOnlyPropertyReference(factory.propertyRef(TypeAttributeAccessors.class, "descriptors"), "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        IntegerTypeSet registry = HashedItemList.HASHER;
        registry.getClass();
        int index = registry.createSlotRef(factory.classRef(ValueEntry.class));
        IndexHolder key = new IndexHolder();
        key.index = index;
        ANNOTATIONS_KEY = key;
    }

    public static final Annotations getAnnotations(HashedItemList typeAttributes) {
        // These getClass calls only force a NullPointerException on null references.
        typeAttributes.getClass();
        KPropertyDescriptor propertyDsc = ANNOTATIONS_DELEGATES[0];
        IndexHolder key = ANNOTATIONS_KEY;
        key.getClass();
        propertyDsc.getClass();
        ValueEntry valueEntry = (ValueEntry) typeAttributes.root.get(key.index);
        if (valueEntry != null) {
            Annotations annotations = valueEntry.annotations;
            if (annotations != null) {
                return annotations;
            }
        }
        // A missing entry and an entry with null annotations both fall back to
        // NoAnnotations.INSTANCE.
        return NoAnnotations.INSTANCE;
    }
}
