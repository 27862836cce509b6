/*
 * Forwards every DelegateChannel call to the channel that delegate() returns, and asks subclasses
 * for it again on each call. Only configure can be overridden. The other forwarding methods and
 * toString, which prints the delegate, are final.
 */
package unnamed;

public abstract class DelegatingWrapper implements DelegateChannel {
    public abstract DelegateChannel delegate();

    @Override // unnamed.DelegateChannel
    public final Runnable createRunnable(Task task) {
        return delegate().createRunnable(task);
    }

    @Override // unnamed.DelegateChannel
    public void configure(TransportStatus transportStatus) {
        delegate().configure(transportStatus);
    }

    @Override // unnamed.DelegateChannel
    public final Dispatcher getDispatcher() {
        return delegate().getDispatcher();
    }

    @Override // unnamed.DelegateChannel
    public final TransportAttributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public final String toString() {
        QrCodeWriter stringHelper = TextWatcherUtils.toStringHelper(this);
        stringHelper.addObject(delegate(), "delegate");
        return stringHelper.toString();
    }
}
