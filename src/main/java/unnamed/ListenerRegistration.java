/*
 * Lifecycle callback that does nothing on start or stop and, on destroy, removes its listener key
 * from the registry's requestManagers.
 */
package unnamed;

public final class ListenerRegistration implements LifecycleCallbacks {
public final RequestManagerCache registry;
public final LifecycleOwnerProvider listener;

public ListenerRegistration(RequestManagerCache requestManagerCache, LifecycleOwnerProvider lifecycleOwnerProvider) {
    this.registry = requestManagerCache;
    this.listener = lifecycleOwnerProvider;
}

@Override
public final void onStart() {
}

@Override
public final void onStop() {
}

@Override
public final void onDestroy() {
    // Removal ties the registry entry's lifetime to the destroy event, so the entry for this
    // listener is dropped once.
    this.registry.requestManagers.remove(this.listener);
}
}
