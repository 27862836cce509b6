/*
 * Exposes an annotation's value arguments, built lazily: the constructor wraps a computation in a
 * LazyValue tied to the resolver's storage manager, and getAllValueArguments3 reads it through the
 * one descriptor held in PROPERTIES.
 */
package unnamed;

import java.util.Map;

public final class AnnotationArguments extends LazyTypeDescriptor {
    public static final KPropertyDescriptor[] PROPERTIES;
    public final LazyValue allValueArguments$delegate;

    static {
        ReflectionFactory reflectionFactory = Reflection.a;
        KClassHandle classHandle = reflectionFactory.b(AnnotationArguments.class);
        PROPERTIES = new KPropertyDescriptor[]{reflectionFactory.h(new ReadOnlyPropertyReference(classHandle, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public AnnotationArguments(AnnotationDescriptor annotationDescriptor, ResponseHandler responseHandler) {
        super(responseHandler, annotationDescriptor, AnnotationNames.TARGET);
        // The handler's state must be a ResolverContext, or this cast throws ClassCastException.
        StorageManager storageManager = ((ResolverContext) responseHandler.state).storageManager;
        this.allValueArguments$delegate = new LazyValue(storageManager, new IndexedFunction(13, this));
    }

    @Override
    public final Map getAllValueArguments3() {
        // PROPERTIES[0] is the allValueArguments descriptor built in the static block.
        return (Map) PairInputUtils.getLazyValue(this.allValueArguments$delegate, PROPERTIES[0]);
    }
}
