/*
 * View-model factory whose behaviour is fixed by kind. createFrom turns the Kotlin class reference
 * into a Java class and goes through createWithExtras, which ignores the extras and calls create;
 * kind 2 instead returns an EmptyViewModel from createFrom and throws from the other two methods.
 */
package unnamed;

public class ViewModelFactory implements ViewModelProviderFactory {
    public static ViewModelFactory instance;
    public final int kind;

    public ViewModelFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.ViewModelProviderFactory
    public CloseableHolder create(Class cls) {
        // Kind 0 builds androidx.fragment.app.z with true and kind 1 a DefaultViewModel, while any
        // kind outside 0 to 2 asks TextWatcherUtils.createInstance for an instance of cls; cls is
        // read only in that branch.
        switch (this.kind) {
            case 0:
                return new androidx.fragment.app.z(true);
            case 1:
                return new DefaultViewModel();
            case 2:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                return TextWatcherUtils.createInstance(cls);
        }
    }

    @Override // unnamed.ViewModelProviderFactory
    public CloseableHolder createWithExtras(Class cls, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0:
                return create(cls);
            case 1:
                return create(cls);
            case 2:
                // For kind 2, create always throws UnsupportedOperationException, so the method
                // exits through this call.
                create(cls);
                throw null;
            default:
                return create(cls);
        }
    }

    @Override // unnamed.ViewModelProviderFactory
    public final CloseableHolder createFrom(KClassRef kClass, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0:
                return createWithExtras(CloseableKt.javaClass(kClass), creationExtras);
            case 1:
                return createWithExtras(CloseableKt.javaClass(kClass), creationExtras);
            case 2:
                return new EmptyViewModel();
            default:
                return createWithExtras(CloseableKt.javaClass(kClass), creationExtras);
        }
    }
}
