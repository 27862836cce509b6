/*
 * Provider that returns one of two objects held by a ProviderHolder, picked by id: 0 gives the
 * subject, any other id gives the injecting object.
 */
package unnamed;

public final class DelegatingProvider implements ValueProvider {
    public final int id;
    public final ProviderHolder delegate;

    public DelegatingProvider(ProviderHolder providerHolder, int i) {
        this.id = i;
        this.delegate = providerHolder;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return (SubjectComponent) this.delegate.subject;
            default: {
                InjectedObject obj = (InjectedObject) this.delegate.injectingObject;
                // Only the injecting object goes through Checks.requireNonNull before being
                // returned; the subject is returned as is.
                Checks.requireNonNull(obj);
                return obj;
            }
        }
    }
}
