/*
 * Base for annotated objects backed by a reflection Type; equality, hashing and printing all
 * derive from getJavaType.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class JavaTypeAnnotated implements AnnotationOwner {
    @Override
    public AnnotationEntry findAnnotation(ClassIdentifier fqName) {
        // Scans annotations in order and returns the first whose annotation class maps to an
        // identifier equal to fqName, or null when none matches or there are none.
        Object obj;
        Iterator iterator = getAnnotations().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (ClassIds.of(ClassMapping.javaClass(ClassMapping.annotationClass(((AnnotationEntry) obj).annotation)))
                    .asSingleIdentifier().equals(fqName)) {
                break;
            }
        }
        return (AnnotationEntry) obj;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the concrete subclass: any two instances with equal Java types are
        // equal, consistent with hashCode.
        return other instanceof JavaTypeAnnotated &&
                TouchEventManager.areEqual(getJavaType(), ((JavaTypeAnnotated) other).getJavaType());
    }

    public abstract Type getJavaType();

    @Override
    public final int hashCode() {
        return getJavaType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}
