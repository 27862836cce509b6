/*
 * Computes the type of a constant that refers to a class, producing the built-in KClass type with
 * one type argument. A local reference supplies its type directly. A normal reference is resolved
 * by class identifier in the module and wrapped in array types once per recorded array depth.
 */
package unnamed;

public final class KClassConstantValue extends ConstantValueBase {
    public KClassConstantValue(Object obj) {
        super(obj);
    }

    /**
     * The int is the array depth stored in the ClassLiteral.
     */
    public KClassConstantValue(ClassIdentifier classIdentifier, int i) {
        super(new NormalKClassReference(new ClassLiteral(classIdentifier, i)));
    }

    @Override
    public final ResolvedType getType(ModuleContext module) {
        ResolvedType descriptor;
        TypeAttributeSet.Companion.getClass();
        TypeAttributeSet typeAttributes = TypeAttributeSet.EMPTY;
        BuiltInTypes builtIns = module.getBuiltIns();
        builtIns.getClass();
        ClassTypeDescriptor kClassDescriptor = builtIns.getClassByName(StandardTypeNames.KCLASS.toFqName());
        Object obj = this.value;
        KClassReference reference = (KClassReference) obj;
        if (reference instanceof LocalKClassReference) {
            descriptor = ((LocalKClassReference) obj).type;
        } else if (!(reference instanceof NormalKClassReference)) {
            BranchErrors.noWhenBranchMatched();
            return null;
        } else {
            ClassLiteral literal = ((NormalKClassReference) obj).literal;
            ClassIdentifier classId = literal.classId;
            int i = literal.arrayDepth;
            ClassTypeDescriptor classDescriptor = AwaitAll.findClass(module, classId);
            // An unresolvable class yields an error type carrying the class id and array depth as
            // text, rather than failing.
            if (classDescriptor == null) {
                String[] args = {classId.toString(), String.valueOf(i)};
                descriptor = ConstantFactory.createErrorType(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, args);
            } else {
                BoundType defaultType = classDescriptor.getDefaultType();
                defaultType.getClass();
                DataType arrayType = DelayUtils.asDataType(defaultType);
                // Wrap the class type once per array dimension
                for (int i2 = 0; i2 < i; i2++) {
                    arrayType = module.getBuiltIns().getArrayType(arrayType);
                }
                descriptor = arrayType;
            }
        }
        return TypeFactory.createType(typeAttributes, kClassDescriptor, ExifTagChecker.listOf(new TypeArgument(descriptor)));
    }
}
