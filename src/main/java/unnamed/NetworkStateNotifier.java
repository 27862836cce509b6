/*
 * Forwards a connectivity state change to every listener held in NetworkMonitor.listeners.
 */
package unnamed;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkStateNotifier implements ConnectivityObserver {
    public static final AtomicReference listenerRef;

    static {
        listenerRef = new AtomicReference();
    }

    @Override
    public final void onStateChanged(boolean z) {
        Random random = NetworkMonitor.random;
        // Listeners run while the NetworkMonitor class monitor is held, so a slow listener delays
        // any other code locking on that class.
        synchronized (NetworkMonitor.class) {
            for (StateListener next : (Collection<StateListener>) NetworkMonitor.listeners.values()) {
                next.onStateChanged(z);
            }
        }
    }
}
