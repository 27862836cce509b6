/*
 * Describes an annotation of a given class, with its type resolved lazily through the handler's
 * storage on first access.
 */
package unnamed;

import java.util.Map;

public class LazyTypeDescriptor implements AnnotationInfo, SourceHolder {
    public static final KPropertyDescriptor[] properties;
    public final ClassIdentifier owner;
    public final SourceRef source;
    public final ArgumentElement supertype;

    /**
     * Holds the type until first read; getType fetches it with the static property descriptor as
     * key.
     */
    public final LazyCell typeLazy;

    public LazyTypeDescriptor(ResponseHandler handler, AnnotationElement annotationElement, ClassIdentifier classIdentifier) {
        ResolverState stateHolder = (ResolverState) handler.state;
        this.owner = classIdentifier;
        // Without an annotation element the source is NONE and supertype is null.
        this.source = annotationElement != null ? NumberWordConverter.sourceOf(annotationElement) : SourceRef.NONE;
        this.typeLazy = new LazyCell(stateHolder.storage, new IndexedSupplier(4, handler, this));
        // Only the element's first argument is kept.
        this.supertype = annotationElement != null ? (ArgumentElement) CollectionJoiner.headOrNull(annotationElement.getArguments()) : null;
    }

    @Override
    public final ClassIdentifier getOwner() {
        return this.owner;
    }

    @Override
    public Map getDefaultMap() {
        return EmptyMaps.INSTANCE;
    }

    @Override
    public final SourceRef getSource() {
        return this.source;
    }

    @Override
    public final TypeBase getType() {
        return (BoundType) PairInputUtils.getValue(this.typeLazy, properties[0]);
    }

    static {
        // Builds the descriptor for the type property once, when the class loads.
        ReflectionProvider factory = ReflectionAccess.factory;
        KClassRef classRef = factory.classOf(LazyTypeDescriptor.class);
        properties = new KPropertyDescriptor[]{factory.property(new ReadOnlyPropertyReference(classRef, "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    }
}
