/*
 * Function reference to DefaultState's no-argument constructor. Each invoke returns a new
 * DefaultState, and INSTANCE is the shared reference.
 */
package unnamed;

public final class NoArgConstructorReference extends FunctionReference implements Thunk {

    public static final NoArgConstructorReference INSTANCE = new NoArgConstructorReference(0, DefaultState.class, "<init>", "<init>()V", 0);

    public NoArgConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        return new DefaultState();
    }
}
