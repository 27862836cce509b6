/*
 * Reads a property through two lazily created values: a getter implementation from PropertyLambda
 * 0 and a Member from PropertyLambda 1, both made in LazyMode.PUBLICATION. get, invoke,
 * getAccessor and getGetter all use the getter, and getDelegate passes the Member to
 * computeDelegate. Neither value is built until first used.
 */
package unnamed;

import java.lang.reflect.Member;

public class ReflectivePropertyGetter extends PropertyBase implements PropertyAccessor {
	public final LazyValue getterLazy;
	public final LazyValue memberLazy;

	public ReflectivePropertyGetter(OwnerContainer container, PropertyDescriptorInfo descriptor) {
		super(container, descriptor);
		// Both constructors set up the same two lazy values, so the two construction paths behave
		// alike.
		this.getterLazy = CommonUtils.createFormatter(LazyMode.PUBLICATION, new PropertyLambda(this, 0));
		this.memberLazy = CommonUtils.createFormatter(LazyMode.PUBLICATION, new PropertyLambda(this, 1));
	}

	@Override
	public final Object get(Object obj) {
		// The first call triggers creation of the getter implementation.
		return ((PropertyGetterImpl) this.getterLazy.getValue()).call(obj);
	}

	@Override
	public final Object getDelegate(Object obj) {
		return computeDelegate((Member) this.memberLazy.getValue(), obj);
	}

	@Override
	public final Object invoke(Object obj) {
		return get(obj);
	}

	@Override
	public final AccessorBase getAccessor() {
		return (PropertyGetterImpl) this.getterLazy.getValue();
	}

	@Override
	public final GetterView getGetter() {
		return (PropertyGetterImpl) this.getterLazy.getValue();
	}

	/**
	 * Builds from a name, a JVM signature and a bound receiver. Name and signature must be
	 * non-null.
	 */
	public ReflectivePropertyGetter(OwnerContainer container, String name, String signature, Object boundReceiver) {
		super(container, name, signature, null, boundReceiver);
		name.getClass();
		signature.getClass();
		this.getterLazy = CommonUtils.createFormatter(LazyMode.PUBLICATION, new PropertyLambda(this, 0));
		this.memberLazy = CommonUtils.createFormatter(LazyMode.PUBLICATION, new PropertyLambda(this, 1));
	}
}
