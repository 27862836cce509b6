/*
 * Marks a wrapped base type as definitely not null, and rebuilds that guarantee whenever the type
 * is refined, re-attributed or has its delegate swapped. refineType resolves the reference, then
 * applies non-nullability to a plain type or separately to each bound of a range type, wrapping
 * only where a type was nullable. Asking for a nullable version drops the wrapper and returns the
 * delegate made nullable.
 */
package unnamed;

public final class NotNullTypeWrapper extends DelegatingType implements NotNullCapability {

    public final BaseType delegate;

    public NotNullTypeWrapper(BaseType delegate) {
        super();
        // Rejects a null delegate with NullPointerException before it is stored.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final DelegatingType replaceDelegate(BaseType delegate) {
        return new NotNullTypeWrapper(delegate);
    }

    @Override
    public final ConcreteType refineType(TypeReference p) {
        p.getClass();
        ConcreteType inner = p.resolve();
        // Types that are neither nullable nor type variables need no wrapper
        if (!TypeChecks.isNullable(inner) && !TypeChecks.isTypeVariable(inner)) {
            return inner;
        }
        if (inner instanceof BaseType) {
            BaseType boundType = (BaseType) inner;
            BaseType nullableBound = boundType.withNullability(false);
            // A non-nullable type variable only needs withNullability(false); a nullable one also
            // gets wrapped so the not-null guarantee is recorded.
            if (!TypeChecks.isNullable(boundType)) {
                return nullableBound;
            }
            return new NotNullTypeWrapper(nullableBound);
        }
        // Each bound gets the same rule: made non-nullable, and wrapped only if it was nullable;
        // the new range keeps the resolved type's origin.
        if (inner instanceof RangeType) {
            RangeType boundedType = (RangeType) inner;
            BaseType lowerBound = boundedType.lowerBound;
            BaseType lowerNullable = lowerBound.withNullability(false);
            BaseType lowerResult = TypeChecks.isNullable(lowerBound) ? new NotNullTypeWrapper(lowerNullable) : lowerNullable;
            BaseType upper = boundedType.upperBound;
            BaseType upperNullable = upper.withNullability(false);
            return TypeOrigins.inherit(RangeTypes.create(lowerResult, TypeChecks.isNullable(upper) ? new NotNullTypeWrapper(upperNullable) : upperNullable), TypeOrigins.originOf(inner));
        }
        // Any other resolved type kind is reported as incorrect, with the type in the message.
        GeneralHelper.throwUnexpected(inner, "Incorrect type: ");
        return null;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final boolean isDefinitelyNotNull() {
        return true;
    }

    @Override
    public final BaseType getDelegate() {
        return this.delegate;
    }

    @Override
    public final BaseType refineAttributes(TypeAttributeSet attributes) {
        attributes.getClass();
        // The refined delegate is wrapped again so the not-null mark is kept.
        return new NotNullTypeWrapper(delegate.refineAttributes(attributes));
    }

    @Override
    public final BaseType withNullability(boolean nullable) {
        // Asking for nullable discards the wrapper; asking for not-null keeps this instance.
        if (nullable) {
            return this.delegate.withNullability(true);
        }
        return this;
    }

    @Override
    public final ConcreteType replaceAttributes(TypeAttributeSet attributes) {
        attributes.getClass();
        return new NotNullTypeWrapper(this.delegate.refineAttributes(attributes));
    }

}
