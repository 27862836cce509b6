/*
 * Reacts to connectivity changes of one subchannel owned by a GroupLoadBalancer. It finds the
 * child through the subchannel's first address and ignores stale subchannels and SHUTDOWN. It then
 * updates the balancer's current state and picker. READY keeps only this child. TRANSIENT_FAILURE
 * moves on to the next address or, once every child has failed, publishes the failure. IDLE
 * rewinds the address position. The balancer's subchannels map, serviceConfig, failureCount and
 * resetPending are shared with it and changed here directly.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConnectionStateListener implements SubchannelStateListener {
   public final GroupLoadBalancer balancer;

   public final ResultUnwrapper subchannel;

   public ConnectionStateListener(GroupLoadBalancer balancer, ResultUnwrapper subchannel) {
      this.balancer = balancer;
      this.subchannel = subchannel;
   }

   @Override
   public final void onSubchannelStateChanged(SubchannelState stateInfo) {
      GroupLoadBalancer lb = this.balancer;
      ParallelAsync parallel = lb.parallel;
      ConnectivityState newState = stateInfo.state;
      HashMap children = lb.subchannels;
      ResultUnwrapper subchannel = this.subchannel;
      // Children are keyed by the first address of their address group; an empty address list
      // throws here.
      SocketAddress address = (SocketAddress) subchannel.getAddressGroup().addresses.get(0);
      ChildState child = (ChildState) children.get(address);
      if (child != null) {
         ResultUnwrapper childSubchannel = child.subchannel;
         // A report from a subchannel that has since been replaced under the same address, or a
         // SHUTDOWN report, changes nothing.
         if (childSubchannel == subchannel && newState != ConnectivityState.SHUTDOWN) {
            if (newState == ConnectivityState.IDLE) {
               parallel.run();
            }

            child.setState(newState);
            // While the balancer is, or just was, in TRANSIENT_FAILURE, CONNECTING is swallowed
            // and IDLE only triggers resetIdle, so the failure picker stays in place.
            if (lb.currentState == ConnectivityState.TRANSIENT_FAILURE || lb.previousState == ConnectivityState.TRANSIENT_FAILURE) {
               if (newState == ConnectivityState.CONNECTING) {
                  return;
               }

               if (newState == ConnectivityState.IDLE) {
                  lb.resetIdle();
                  return;
               }
            }

            // Dispatches on the enum's declaration position; the branches publish CONNECTING,
            // READY, TRANSIENT_FAILURE and IDLE in that order, so the switch depends on that
            // ordering.
            switch(newState.ordinal()) {
            case 0:
               lb.currentState = ConnectivityState.CONNECTING;
               lb.updateBalancingState(ConnectivityState.CONNECTING, new PickerResult(PickResult.e, 0));
               return;
            case 1:
               // On READY every other child is shut down and the map is rebuilt with this child
               // alone, under its first address.
               lb.closeSubchannels();
               Iterator iterator = children.values().iterator();

               while(iterator.hasNext()) {
                  ChildState other = (ChildState) iterator.next();
                  if (!other.subchannel.equals(childSubchannel)) {
                     other.subchannel.shutdown();
                  }
               }

               children.clear();
               ConnectivityState ready = ConnectivityState.READY;
               child.setState(ready);
               children.put((SocketAddress) childSubchannel.getAddressGroup().addresses.get(0), child);
               // Moves the address cursor to the connected address so later failures resume from
               // it.
               lb.serviceConfig.seekTo((SocketAddress) subchannel.getAddressGroup().addresses.get(0));
               lb.currentState = ready;
               lb.updatePicker(child);
               return;
            case 2:
               // If the failing child is the one at the cursor and another address remains, the
               // balancer closes subchannels and restarts on the next address.
               if (lb.serviceConfig.isValid() && ((ChildState) children.get(lb.serviceConfig.getCurrentAddress())).subchannel == subchannel && lb.serviceConfig.advance()) {
                  lb.closeSubchannels();
                  lb.resetIdle();
               }

               ServiceConfig config = lb.serviceConfig;
               // Failure is published only once the config has run out of addresses and every
               // address group has a child.
               if (config == null || config.isValid()) {
                  return;
               }

               List groups = lb.serviceConfig.addressGroups;
               if (children.size() < (groups != null ? groups.size() : 0)) {
                  return;
               }

               Iterator childIterator = children.values().iterator();

               // Any child that has not failed keeps the balancer out of TRANSIENT_FAILURE.
               while(childIterator.hasNext()) {
                  if (!((ChildState) childIterator.next()).failed) {
                     return;
                  }
               }

               lb.currentState = ConnectivityState.TRANSIENT_FAILURE;
               lb.updateBalancingState(ConnectivityState.TRANSIENT_FAILURE, new PickerResult(PickResult.a(stateInfo.picker), 0));
               int failures = lb.failureCount + 1;
               lb.failureCount = failures;
               groups = lb.serviceConfig.addressGroups;
               // Example: with 3 address groups, the third all-failed report runs the parallel
               // task and resets the count to 0, as does any report made while resetPending is
               // set.
               if (failures >= (groups != null ? groups.size() : 0) || lb.resetPending) {
                  lb.resetPending = false;
                  lb.failureCount = 0;
                  parallel.run();
               }

               return;
            case 3:
               config = lb.serviceConfig;
               // IDLE rewinds the cursor to the first group and address and queues picks until a
               // new connection attempt.
               config.groupIndex = 0;
               config.addressIndex = 0;
               lb.currentState = ConnectivityState.IDLE;
               lb.updateBalancingState(ConnectivityState.IDLE, new QueuePicker(lb, lb));
               return;
            default:
               Checks.reportUnsupported(newState, "Unsupported state:");
               return;
            }
         }

      }
   }
}
