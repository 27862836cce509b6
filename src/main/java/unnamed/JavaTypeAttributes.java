/*
 * Immutable attributes describing how a Java type is being used: int codes for usage and
 * flexibility, raw and annotation flags, a set of visited type parameters and an optional default
 * type. A convenience constructor and the static copy take a bit mask that picks defaults for
 * skipped arguments. A usage or flexibility code of 0 is rejected with a NullPointerException.
 */
package unnamed;

import java.util.Set;

public final class JavaTypeAttributes {
    public final int howThisTypeIsUsed;
    public final int flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set typeParameters;
    public final BoundType defaultType;

    public JavaTypeAttributes(int i, boolean z, boolean z2, Set set, int i2) {
        // Flexibility is fixed at 1 (INFLEXIBLE) and defaultType at null. Mask bit 4 forces isRaw
        // false, bit 8 forces isForAnnotationParameter false and bit 16 forces the set to null;
        // for example, mask 12 makes both flags false whatever z and z2 are.
        this(i, 1, (i2 & 4) != 0 ? false : z, (i2 & 8) != 0 ? false : z2, (i2 & 16) != 0 ? null : set, null);
    }

    /**
     * In mask i2, bit 2 keeps the old flexibility, bit 4 the old isRaw, bit 16 the old visited set
     * and bit 32 the old default type, and a clear bit takes the argument instead; usage and the
     * annotation flag are always copied. With i2 = 2|32, only isRaw and the set come from the
     * arguments.
     */
    public static JavaTypeAttributes copy(JavaTypeAttributes javaTypeAttributes, int i, boolean z, Set set, BoundType boundType, int i2) {
        int i3 = javaTypeAttributes.howThisTypeIsUsed;
        int i4 = (i2 & 2) != 0 ? javaTypeAttributes.flexibility : i;
        boolean z2 = (i2 & 4) != 0 ? javaTypeAttributes.isRaw : z;
        boolean z3 = javaTypeAttributes.isForAnnotationParameter;
        Set set2 = (i2 & 16) != 0 ? javaTypeAttributes.visitedTypeParameters : set;
        BoundType boundType2 = javaTypeAttributes.defaultType;
        if ((i2 & 32) != 0) {
            boundType = boundType2;
        }
        javaTypeAttributes.getClass();
        // A zero usage or flexibility code throws a NullPointerException, as in the main
        // constructor.
        if (i3 != 0) {
            if (i4 != 0) {
                return new JavaTypeAttributes(i3, i4, z2, z3, set2, boundType);
            }
            throw null;
        }
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof JavaTypeAttributes) {
            JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
            // Equality compares the default type, the two codes and the two flags; the type
            // parameter sets are not compared, so attributes that differ only there are equal.
            if (NullSafeEquals.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        BoundType defaultType = this.defaultType;
        // Each step multiplies by 31 and adds the previous sum again, which weights it by 32
        // before the new term is added; for example, with no default type, i2 equals the usage
        // ordinal and i3 is 32 times that plus the flexibility ordinal.
        int hashCode = defaultType != null ? defaultType.hashCode() : 0;
        int i = hashCode * 31;
        int n1 = AnalyticsEventReporter.ordinalOf(this.howThisTypeIsUsed);
        int i2 = n1 + i + hashCode;
        int n12 = AnalyticsEventReporter.ordinalOf(this.flexibility);
        int i3 = n12 + (i2 * 31) + i2;
        int i4 = (i3 * 31) + (this.isRaw ? 1 : 0) + i3;
        return (i4 * 31) + (this.isForAnnotationParameter ? 1 : 0) + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=");
        int i = this.howThisTypeIsUsed;
        String str = "null";
        // Usage 1 prints SUPERTYPE, 2 prints COMMON and anything else prints null; flexibility 1
        // to 3 map to the names below, and other values also print null.
        sb.append(i != 1 ? i != 2 ? str : "COMMON" : "SUPERTYPE");
        sb.append(", flexibility=");
        int i2 = this.flexibility;
        if (i2 == 1) {
            str = "INFLEXIBLE";
        } else if (i2 != 2) {
            if (i2 == 3) {
                str = "FLEXIBLE_LOWER_BOUND";
            }
        } else {
            str = "FLEXIBLE_UPPER_BOUND";
        }
        sb.append(str);
        sb.append(", isRaw=");
        sb.append(this.isRaw);
        sb.append(", isForAnnotationParameter=");
        sb.append(this.isForAnnotationParameter);
        sb.append(", visitedTypeParameters=");
        sb.append(this.visitedTypeParameters);
        sb.append(", defaultType=");
        sb.append(this.defaultType);
        sb.append(')');
        return sb.toString();
    }

    public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isRaw, boolean isForAnnotationParameter, Set typeParameters, BoundType defaultType) {
        // Both codes must be nonzero; the same set is stored in both typeParameters and
        // visitedTypeParameters.
        if (howThisTypeIsUsed != 0) {
            if (flexibility != 0) {
                this.typeParameters = typeParameters;
                this.howThisTypeIsUsed = howThisTypeIsUsed;
                this.flexibility = flexibility;
                this.isRaw = isRaw;
                this.isForAnnotationParameter = isForAnnotationParameter;
                this.visitedTypeParameters = typeParameters;
                this.defaultType = defaultType;
                return;
            }
            throw null;
        }
        throw null;
    }

    public final Set visitedTypeParameters;
}
