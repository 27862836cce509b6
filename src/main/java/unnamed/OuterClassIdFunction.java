/*
 * A shared function reference that maps a ClassId to its outer class id. It reports the name,
 * owning class and JVM signature of getOuterClassId so the reference can be inspected
 * reflectively.
 */
package unnamed;

public final class OuterClassIdFunction extends FunctionReferenceBase implements OneArgFunction {
    public static final OuterClassIdFunction instance = new OuterClassIdFunction(1);

    public OuterClassIdFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ClassId classId = (ClassId) obj;
        // Any argument that is not a ClassId fails the cast with ClassCastException, and null
        // fails the getClass() check.
        classId.getClass();
        return classId.getOuterClassId();
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionSupport.factory.getOrCreateClass(ClassId.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }
}
