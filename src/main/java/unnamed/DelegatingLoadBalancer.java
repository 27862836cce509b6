/*
 * Forwards every load-balancer call to a current delegate, while a replacement built from a new
 * factory can wait as a pending delegate. switchTo builds the pending delegate and swaps it in at
 * once unless inUpdate is set. swap publishes the stored connectivity state and picker through the
 * helper, shuts the old current delegate down, and promotes the pending one. The no-op delegate
 * serves as the "nothing pending" marker, so delegate() falls back to the current delegate.
 */
package unnamed;

public final class DelegatingLoadBalancer extends LoadBalancer {
    /**
     * This picker is installed, together with CONNECTING, whenever switchTo discards a pending
     * delegate.
     */
    public static final ConstantPicker EMPTY_PICKER = new ConstantPicker(1);

    /**
     * This is a sentinel that is compared by identity, both in delegate() and after a swap; it is
     * never replaced.
     */
    public final InitialLoadBalancer noopDelegate = new InitialLoadBalancer(this);
    public final DelegatingHelper helper;
    public LoadBalancer currentDelegate = noopDelegate;
    public LoadBalancer pendingDelegate = noopDelegate;
    public LoadBalancerFactory currentFactory;
    public LoadBalancerFactory pendingFactory;

    public ConnectivityState connectivityState;
    public SubchannelPicker picker;

    /**
     * When true, switchTo leaves the new balancer pending and does not swap; it is then used by
     * delegate() until swap is called.
     */
    public boolean inUpdate;

    public DelegatingLoadBalancer(DelegatingHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean canHandleEmptyAddressList() {
        return delegate().canHandleEmptyAddressList();
    }

    @Override
    public final void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        delegate().handleResolvedAddresses(resolvedAddresses);
    }

    @Override
    public final void updateBalancingState(BalancingState balancingState) {
        delegate().updateBalancingState(balancingState);
    }

    @Override
    public final void requestConnection() {
        delegate().requestConnection();
    }

    @Override
    public final void shutdown() {
        // Both delegates are shut down; when nothing is pending, the first call goes to the no-op
        // delegate.
        pendingDelegate.shutdown();
        currentDelegate.shutdown();
    }

    // The pending delegate takes over as soon as one is set.
    public final LoadBalancer delegate() {
        LoadBalancer loadBalancer = pendingDelegate;
        return loadBalancer == noopDelegate ? currentDelegate : loadBalancer;
    }

    // Publishes the pending state and makes the pending delegate the current one.
    public final void swap() {
        ConnectivityState state = this.connectivityState;
        SubchannelPicker picker = this.picker;
        helper.updateState(state, picker);
        currentDelegate.shutdown();
        currentDelegate = pendingDelegate;
        currentFactory = pendingFactory;
        pendingDelegate = noopDelegate;
        pendingFactory = null;
    }

    public final void switchTo(LoadBalancerFactory loadBalancerFactory) {
        // Asking again for the factory that is already pending changes nothing, not even the
        // stored state or picker.
        if (loadBalancerFactory == pendingFactory) {
            return;
        }
        // Any earlier pending balancer is shut down and forgotten, and the published state resets
        // to CONNECTING with the empty picker.
        pendingDelegate.shutdown();
        pendingDelegate = noopDelegate;
        pendingFactory = null;
        connectivityState = ConnectivityState.CONNECTING;
        picker = EMPTY_PICKER;
        // Switching back to the current factory ends here: the current delegate stays, and no swap
        // or helper update happens.
        if (loadBalancerFactory == currentFactory) {
            return;
        }
        // The wrapper is created before the balancer so that it can be passed to the factory; the
        // balancer is stored in it right after.
        LoadBalancerWrapper wrapper = new LoadBalancerWrapper(this);
        LoadBalancer loadBalancer = loadBalancerFactory.newLoadBalancer(wrapper);
        wrapper.pendingState = loadBalancer;
        this.pendingDelegate = loadBalancer;
        this.pendingFactory = loadBalancerFactory;
        // Outside an update this swaps at once, so the old current delegate is shut down inside
        // this call.
        if (!this.inUpdate) {
            swap();
        }
    }

    @Override
    public final String toString() {
        QrCodeWriter writer = TextWatcherUtils.toStringHelper(this);
        writer.addObject(delegate(), "delegate");
        return writer.toString();
    }
}
