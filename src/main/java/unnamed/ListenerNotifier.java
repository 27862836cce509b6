/*
 * ConnectivityChangeListener that passes each connectivity change on to every listener registered
 * in the owning ConnectivityRegistry, on the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerNotifier implements ConnectivityChangeListener {
    public final ConnectivityRegistry owner;

    public ListenerNotifier(ConnectivityRegistry registry) {
        this.owner = registry;
    }

    @Override
    public final void onConnectivityChanged(boolean z) {
        // Fails fast when called off the main thread, before any listener is touched.
        Diagnostics.assertMainThread();
        ConnectivityRegistry registry = this.owner;
        // Copy under the lock, notify outside of it
        ArrayList<ConnectivityChangeListener> arrayList;
        synchronized (registry) {
            arrayList = new ArrayList<>((HashSet) registry.listeners);
        }
        // Because the loop runs over a snapshot, listeners added or removed by a callback do not
        // affect this round. The calling order follows HashSet iteration and is unspecified.
        for (ConnectivityChangeListener listener : arrayList) {
            listener.onConnectivityChanged(z);
        }
    }
}
