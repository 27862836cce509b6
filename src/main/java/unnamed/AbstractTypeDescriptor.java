/*
 * Base for type descriptors whose annotations, equality and hash code are derived from the
 * abstract accessors that subclasses supply. Equality needs matching nullability and equal type
 * arguments under one shared comparison. The hash code combines the Kotlin type, the value list
 * and nullability, and is cached in a public field.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTypeDescriptor implements hb, TypeDescriptor {
    public int hashCodeCache;

    public abstract TypeArgument getArgument();

    public abstract List getValues();

    public abstract boolean isNullable();

    public abstract HashedItemList getAnnotationList();

    public abstract vx5 getKotlinType();

    public abstract TypeContainer getContainer();

    public abstract AbstractTypeDescriptor substitute(v43 substitutor);

    @Override // unnamed.hb
    public final zb getAnnotations() {
        return TypeAttributeAccessors.getAnnotations(getAnnotationList());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean nullable;
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractTypeDescriptor) {
            nullable = isNullable();
            AbstractTypeDescriptor abstractTypeDescriptor = (AbstractTypeDescriptor) obj;
            // Nullability is checked first, and the arguments are then compared under the default
            // no-annotation setting.
            if (nullable == abstractTypeDescriptor.isNullable() && MessagingLog.typesEqual(NoAnnotations.DEFAULT, getArgument(), abstractTypeDescriptor.getArgument())) {
                return true;
            }
            return false;
        }
        return false;
    }

    // Cached; a zero cache means not yet computed.
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCodeCache;
        if (i != 0) {
            return i;
        }
        // Error types use the identity hash from Object instead of the structural combination
        // below.
        if (DelayUtils.isErrorType(this)) {
            hashCode = super.hashCode();
        } else {
            // Example: with a Kotlin type hash of 2, a values hash of 3 and a nullable type,
            // (2*31+3)*31+1 = 65*31+1 = 2016. A result of 0 cannot be told apart from an empty
            // cache, so it is recomputed on every call.
            int hashCode2 = (getKotlinType().hashCode() * 31) + getValues().hashCode();
            hashCode = ((hashCode2 * 31) + (isNullable() ? 1 : 0));
        }
        this.hashCodeCache = hashCode;
        return hashCode;
    }
}
