/*
 * A serializable ParameterizedType built from an owner type, a raw class and type arguments. Each
 * is canonicalized through TypeHelper, and equals delegates to TypeHelper.typesEqual so instances
 * can match other ParameterizedType implementations. The argument array is copied when it comes in
 * and again in getActualTypeArguments, so callers never hold the internal array.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Class rawClass, Type... typeArguments) {
        Type type2;
        Objects.requireNonNull(rawClass);
        // An inner class, meaning one that is nested and not static, requires an owner type;
        // top-level and static nested classes may pass null.
        if (type == null && !Modifier.isStatic(rawClass.getModifiers()) && rawClass.getDeclaringClass() != null) {
            Errors.throwIllegalArgument(InquiryUtils.appendClassName(rawClass, "Must specify owner type for "));
            throw null;
        }
        if (type != null) {
            type2 = TypeHelper.canonicalize(type);
        } else {
            type2 = null;
        }
        this.ownerType = type2;
        this.rawType = TypeHelper.canonicalize(rawClass);
        // The array is cloned before the elements are replaced, so the caller's varargs array is
        // never modified.
        Type[] clone = typeArguments.clone();
        this.typeArguments = clone;
        int length = clone.length;
        // Each argument must be non-null and non-primitive, and it is replaced in place by its
        // canonical form.
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            TypeHelper.checkNotPrimitive(this.typeArguments[i]);
            this.typeArguments[i] = TypeHelper.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ParameterizedType && TypeHelper.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // The owner is XORed in only when present; with a null owner the hash is
        // rawType.hashCode() ^ Arrays.hashCode(typeArguments).
        int hashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        if (type != null) {
            return hashCode ^ type.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments, only the raw type's text is returned, without angle brackets.
        if (length == 0) {
            return TypeHelper.typeToString(type);
        }
        // The capacity allows 30 characters per type, so two arguments reserve (2 + 1) * 30 = 90
        // characters.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeHelper.typeToString(type));
        sb.append("<");
        // The first argument gets no separator and each later one is preceded by ", ", so two
        // arguments render as Raw<A, B>.
        sb.append(TypeHelper.typeToString(typeArr[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeHelper.typeToString(typeArr[i]));
        }
        return sb.append(">").toString();
    }
}
