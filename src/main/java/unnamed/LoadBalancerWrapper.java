/*
 * A balancer helper with two modes fixed by the constructor. In mode 0 it serves a
 * DelegatingLoadBalancer: a state update is routed by which child balancer, held in pendingState,
 * reports it. That decides whether the update is forwarded to the parent's helper or the pending
 * delegate is committed. In mode 1 it serves an OutlierTrackingLoadBalancer: pendingState holds a
 * ForwardingHelper around the given helper, pickers are wrapped, and new subchannels are tracked
 * per address. The mode 0 constructor leaves pendingState null, and start() acts only when
 * pendingState equals one of the parent's delegates.
 */
package unnamed;

import java.util.List;

public final class LoadBalancerWrapper extends DelegatingHelper {
    public final int mode;
    public final LoadBalancer delegateRef;
    public Object pendingState;

    public LoadBalancerWrapper(OutlierTrackingLoadBalancer delegateRef, BalancerHelper helper) {
        this.mode = 1;
        this.delegateRef = delegateRef;
        this.pendingState = new ForwardingHelper(0, helper);
    }

    @Override  // unnamed.DelegatingHelper
    public final void start(ConnectivityState state, SubchannelPicker picker) {
        switch(this.mode) {
            case 0: {
                LoadBalancer balancer = (LoadBalancer)this.pendingState;
                DelegatingLoadBalancer parent = (DelegatingLoadBalancer)this.delegateRef;
                LoadBalancer pending = parent.pendingDelegate;
                // An update from the pending balancer requires parent.inUpdate; checkState fails
                // with the given message otherwise. The state and picker are stored on the parent,
                // and the pending balancer is committed once it reports READY.
                if(balancer == pending) {
                    DelayUtils.checkState("there\'s pending lb while current lb has been out of READY", parent.inUpdate);
                    parent.connectivityState = state;
                    parent.picker = picker;
                    if(state == ConnectivityState.READY) {
                        parent.commitPendingDelegate();
                    }
                }
                else if(balancer == parent.currentDelegate) {
                    // An update from the current balancer sets inUpdate to true only for READY. It
                    // is forwarded when the state is READY or the pending delegate is the noop
                    // one. For example, CONNECTING with a real pending delegate commits that
                    // delegate and forwards nothing. Updates from a balancer matching neither
                    // delegate are dropped.
                    boolean z = parent.inUpdate = state == ConnectivityState.READY;
                    if(z || pending == parent.noopDelegate) {
                        parent.helper.start(state, picker);
                        return;
                    }
                    parent.commitPendingDelegate();
                }
                return;
            }
            // Mode 1 wraps the picker in a WrappedPicker before passing it to the forwarding
            // helper.
            default: {
                ((ForwardingHelper)this.pendingState).start(state, new WrappedPicker(picker));
            }
        }
    }

    @Override  // unnamed.DelegatingHelper
    public final BalancerHelper getDelegate() {
        switch(this.mode) {
            case 0: {
                // In mode 0 the delegate is the parent's own helper, so calls not overridden here
                // go straight to it.
                return ((DelegatingLoadBalancer)this.delegateRef).helper;
            }
            default: {
                return (ForwardingHelper)this.pendingState;
            }
        }
    }

    @Override  // unnamed.DelegatingHelper
    public ResultUtils createStream(ConfigRegistry request) {
        if(this.mode == 1) {
            OutlierTrackingLoadBalancer balancer = (OutlierTrackingLoadBalancer)this.delegateRef;
            AddressTrackers trackers = balancer.trackers;
            ForwardingHelper helper = (ForwardingHelper)this.pendingState;
            TrackedSubchannel subchannel = new TrackedSubchannel(balancer, request, helper);
            List addresses = (List)request.addresses;
            // Only subchannels with exactly one address are tracked. If that address already has a
            // tracker, the subchannel joins it and is ejected immediately when the tracker has an
            // ejectionTime. Subchannels with several addresses, or with an unknown address, are
            // returned untracked.
            if(OutlierTrackingLoadBalancer.isSingleAddress(addresses)) {
                Object firstAddress = ((AddressGroup)addresses.get(0)).addresses.get(0);
                if(trackers.map.containsKey(firstAddress)) {
                    Object address = ((AddressGroup)addresses.get(0)).addresses.get(0);
                    AddressTracker tracker = (AddressTracker)trackers.map.get(address);
                    tracker.addSubchannel(subchannel);
                    if(tracker.ejectionTime != null) {
                        subchannel.eject();
                    }
                }
            }
            return subchannel;
        }
        // Mode 0 creates subchannels through the base class unchanged.
        return super.createStream(request);
    }

    public LoadBalancerWrapper(DelegatingLoadBalancer delegateRef) {
        this.mode = 0;
        this.delegateRef = delegateRef;
    }
}
