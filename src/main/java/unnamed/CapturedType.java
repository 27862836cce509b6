/*
 * Immutable type node built from a type projection, a captured-type constructor, a nullability
 * flag and annotations. It reports no type arguments and a member scope from ConstantFactory.
 * Refinement, nullability changes and annotation replacement each return a new instance and never
 * mutate this one. The nullability methods return this when the flag already matches. toString
 * shows the projection inside "Captured(...)" and appends "?" when nullable.
 */
package unnamed;

import java.util.List;

public final class CapturedType extends BoundType implements CapturedTypeMarker {

    public final HashedItemList annotations;
    public final TypeProjection typeProjection;
    public final CapturedTypeConstructor constructor;
    public final boolean isMarkedNullable;

    public CapturedType(TypeProjection typeProjection, CapturedTypeConstructor constructorDescriptor, boolean isMarkedNullable, HashedItemList annotations) {
        // The getClass calls throw NullPointerException for a null projection or annotation list;
        // the constructor argument is stored without a check.
        typeProjection.getClass();
        annotations.getClass();
        this.typeProjection = typeProjection;
        this.constructor = constructorDescriptor;
        this.isMarkedNullable = isMarkedNullable;
        this.annotations = annotations;
    }

    @Override
    public final List getArguments() {
        // A captured type has no arguments of its own, so the shared empty list is returned.
        return EmptyList.INSTANCE;
    }

    @Override
    public final HashedItemList getAnnotations() {
        return this.annotations;
    }

    @Override
    public final MemberScope getMemberScope() {
        return ConstantFactory.createScope(1, true);
    }

    @Override
    public final KotlinType getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.isMarkedNullable;
    }

    @Override
    public final TypeBase refineKotlinType(KotlinTypeRefiner kotlinTypeRefiner) {
        // Only the projection is refined; the constructor, nullability and annotations carry over
        // unchanged. refineTypeRefiner below builds the same result under a different return type.
        TypeProjection refinedProjection = this.typeProjection.refine(kotlinTypeRefiner);
        boolean markedNullable = this.isMarkedNullable;
        HashedItemList hashedItemList = this.annotations;
        return new CapturedType(refinedProjection, this.constructor, markedNullable, hashedItemList);
    }

    @Override
    public final TypeArgument withNullability(boolean nullable) {
        // No allocation when nothing changes: withNullability(false) on a non-nullable instance
        // returns this.
        return nullable == this.isMarkedNullable ? this : new CapturedType(this.typeProjection, this.constructor, nullable, this.annotations);
    }

    @Override
    public final TypeArgument refineTypeRefiner(KotlinTypeRefiner typeRefiner) {
        TypeProjection refinedProjection = this.typeProjection.refine(typeRefiner);
        boolean markedNullable = this.isMarkedNullable;
        HashedItemList hashedItemList = this.annotations;
        return new CapturedType(refinedProjection, this.constructor, markedNullable, hashedItemList);
    }

    @Override
    public final BoundType withNullabilityOverride(boolean nullable) {
        return nullable == this.isMarkedNullable ? this : new CapturedType(this.typeProjection, this.constructor, nullable, this.annotations);
    }

    @Override
    public final BoundType replaceAnnotations(HashedItemList hashedItemList) {
        // A null replacement list is rejected before any copy is made.
        hashedItemList.getClass();
        CapturedTypeConstructor typeConstructor = this.constructor;
        boolean markedNullable = this.isMarkedNullable;
        return new CapturedType(this.typeProjection, typeConstructor, markedNullable, hashedItemList);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Captured(");
        sb.append(this.typeProjection);
        sb.append(')');
        // For example, a nullable type with projection P prints as "Captured(P)?".
        sb.append(this.isMarkedNullable ? "?" : "");
        return sb.toString();
    }
}
