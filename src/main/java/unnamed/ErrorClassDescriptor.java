/*
 * Builds a class descriptor that stands for an error class. The constructor creates one
 * constructor descriptor, binds it with no parameters, and gives it an error return type built
 * from its name. It then passes that type and constructor to initialize. The refine methods return
 * the same object unchanged, and createType builds a fresh error type from the class name and the
 * argument list's text.
 */
package unnamed;

public final class ErrorClassDescriptor extends ClassDescriptorBase {
    public ErrorClassDescriptor(TaskName name) {
        super(ConstantFactory.module, name, 3, 1, EmptyList.INSTANCE, SourceElements.EMPTY);
        ConstructorDescriptor constructor = new ConstructorDescriptor(this, null, EmptyAnnotations.EMPTY, true, 1, ConstructorDefaults.DEFAULT);
        constructor.bind(EmptyList.INSTANCE, ComparableUtils.DEFAULT);
        ErrorTypeRef type = ConstantFactory.errorType(9, new String[]{constructor.getName().identifier, ""});
        // The return type must be set before initialize receives the constructor, so the
        // registered constructor already carries its error type.
        constructor.returnType = new ErrorReturnType(ConstantFactory.errorScope(ErrorKind.ERROR_CLASS, new String[0]), type, ErrorKind.ERROR_CLASS, EmptyList.INSTANCE, false, new String[0]);
        initialize(type, FunctionFactory.setOf(constructor), constructor);
    }

    @Override
    public ClassifierBase refineType(TypeRefiner kotlinTypeRefiner) {
        // getClass() only acts as a null check. Refinement never changes an error class.
        kotlinTypeRefiner.getClass();
        return this;
    }

    @Override
    public KeyedEntry refineKotlinType(TypeRefiner kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        return this;
    }

    @Override
    public SimpleType createType(TypeArgumentList arguments, AnnotationList annotations) {
        // The arguments are kept only as text in the new error type, so each call gives a new type
        // object, even for equal arguments.
        return ConstantFactory.errorType(9, new String[]{getName().identifier, arguments.toString()});
    }

    @Override
    public String toString() {
        String asString = getName().asString();
        asString.getClass();
        return asString;
    }
}
