/*
 * A zero-argument function over a property descriptor. State 0 returns ComparisonUtils.unwrap
 * applied to it with true. Any other state returns the getter of the container's descriptor.
 */
package unnamed;

public final class PropertyGetterLambda extends AbstractFunction implements Thunk {
    public final int stateId;
    public final PropertyOwner property;

    public PropertyGetterLambda(PropertyOwner property, int i) {
        super(0);
        this.stateId = i;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        int i = this.stateId;
        PropertyDescriptor propertyDescriptor = this.property;
        switch (i) {
            case 0:
                return ComparisonUtils.unwrap(propertyDescriptor, true);
            default:
                PropertyGetter getterSynthetic = propertyDescriptor.getContainer().getDescriptor().getGetter();
                // When that descriptor has no getter, a default getter with no annotations is
                // built, so null is never returned.
                return getterSynthetic == null ? DefaultValuesKt.getDefaultGetter(propertyDescriptor.getContainer().getDescriptor(), NoAnnotations.EMPTY) : getterSynthetic;
        }
    }
}
