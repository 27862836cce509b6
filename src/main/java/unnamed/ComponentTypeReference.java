/*
 * Wraps Class.getComponentType as a one-argument function: invoke casts its argument to Class and
 * returns that class's element type, which is null for a class that is not an array.
 */
package unnamed;

public final class ComponentTypeReference extends FunctionReference implements OneArgFunction {

    public static final ComponentTypeReference INSTANCE = new ComponentTypeReference(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        // A null argument throws NullPointerException here, before getComponentType is reached.
        cls.getClass();
        return cls.getComponentType();
    }

    public ComponentTypeReference(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
