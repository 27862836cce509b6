/*
 * Stands for a class, known only by its ClassIdentifier, as an element with no annotations: lookup
 * by name always returns null and the annotation collection is always empty. Equality and hashing
 * rest only on the identifier, so instances with equal identifiers are interchangeable as map
 * keys.
 */
package unnamed;

import java.util.Collection;

public final class ClassAnnotation extends ReflectElement implements AnnotationOwner {
    public final ClassIdentifier classId;

    public ClassAnnotation(ClassIdentifier classId) {
        // getClass throws NullPointerException for a null identifier before it is stored.
        classId.getClass();
        this.classId = classId;
    }

    @Override
    public final AnnotationDescriptor findAnnotation(ClassIdentifier fqName) {
        fqName.getClass();
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassAnnotation) {
            ClassIdentifier otherId = ((ClassAnnotation) other).classId;
            if (ObjectEquality.areEqual(this.classId, otherId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return this.classId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder(ClassAnnotation.class.getName())).append(": ");
        ClassIdentifier id = this.classId;
        return builder.append(id).toString();
    }
}
