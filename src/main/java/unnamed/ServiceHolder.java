/*
 * Holds one ServiceDelegate, set at construction and never replaced.
 */
package unnamed;

public final class ServiceHolder {

    public final ServiceDelegate delegate;

    public ServiceHolder(ServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
