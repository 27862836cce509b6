package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Builds reflected type lists for the class data in owner, chosen by kind. Kind 0 wraps each
 * supertype in a ReflectedType whose Java type comes from a JavaTypeLambda. Unless the class is
 * one of two special names, it appends the built-ins root type when no supertype rules that out,
 * then compacts the list. Other kinds wrap each declared type parameter in a
 * ReflectedTypeParameter bound to resolver.
 */
public final class ItemListSupplier extends LambdaBase implements NullaryFunction {
	public final int kind;
	public final ReflectedClassData owner;
	public final ReflectedClass resolver;

	public ItemListSupplier(ReflectedClassData owner, ReflectedClass resolver, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
		this.resolver = resolver;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				ReflectedClassData data = this.owner;
				Collection<TypeBase> supertypes = data.getDescriptor().getTypeConstructor().getSupertypes();
				supertypes.getClass();

				// Presized to the supertype count, and one slot larger when the root type is
				// appended.
				ArrayList arrayList = new ArrayList(supertypes.size());
				for (TypeBase supertype : supertypes) {
					arrayList.add(new ReflectedType(Objects.requireNonNull(supertype), new JavaTypeLambda(supertype, data, resolver, 1)));
				}

				KeyedEntry descriptor = data.getDescriptor();
				TaskName name = BuiltInsHelper.DEFAULT_NAME;
				// The two special class names never get the root type added.
				if (!BuiltInsHelper.classNameEquals(descriptor, SpecialClassNames.PRIMARY) && !BuiltInsHelper.classNameEquals(descriptor, SpecialClassNames.SECONDARY)) {
					// The root type is added when every supertype is of kind 2 or 5 (or there is none)
					boolean addRoot = true;
					Iterator it = arrayList.iterator();
					while (it.hasNext()) {
						int l = TypeDescriptors.classOf(((ReflectedType) it.next()).type).getKindOrdinal();
						// A kind ordinal of 0 ends the loop by throwing NullPointerException.
						if (l == 0) {
							throw null;
						}

						if (l != 2 && l != 5) {
							addRoot = false;
							break;
						}
					}

					if (addRoot) {
						arrayList.add(new ReflectedType(BuiltInsLookup.builtInsOf(data.getDescriptor()).getRootType(), StaticLambdas.ROOT_JAVA_CLASS));
					}
				}

				// The list is passed through ListCompactor.compact before it is returned, while
				// the type-parameter branch returns its ArrayList directly.
				return ListCompactor.compact(arrayList);
			default:
				ReflectedClassData data2 = this.owner;
				Iterable typeParameters = data2.getDescriptor().getDeclaredTypeParameters();
				typeParameters.getClass();

				// The initial capacity comes from CollectionSizes.sizeOrDefault, with 10 as its
				// default argument.
				ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(typeParameters, 10));
				Iterator it2 = typeParameters.iterator();
				while (it2.hasNext()) {
					arrayList2.add(new ReflectedTypeParameter(this.resolver, Objects.requireNonNull((TypeParameterInfo) it2.next())));
				}

				return arrayList2;
		}
	}
}
