/*
 * A function object that stands for the FieldWrapper constructor taking a java.lang.reflect.Field.
 * invoke builds the wrapper, while getName, getOwner and getSignature report the JVM constructor
 * name, owning class and descriptor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldWrapperConstructor extends FunctionRefBase
    implements OneArgFunction {
    public static final FieldWrapperConstructor INSTANCE = new FieldWrapperConstructor(1);

    public FieldWrapperConstructor(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KotlinClassInfo getOwner() {
        return ReflectionAccess.factory.getClassInfo(FieldWrapper.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a Field fails here with a ClassCastException.
        return new FieldWrapper((Field) p0);
    }
}
