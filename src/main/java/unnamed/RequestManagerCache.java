/*
 * Caches one RequestManager per LifecycleOwnerProvider. getOrCreateRequestManager checks for the
 * main thread and returns any cached manager. Otherwise it builds one around a new
 * LifecycleTracker, stores it, registers a ListenerRegistration on the tracker and starts it when
 * startNow is true.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class RequestManagerCache {

    public static final LockKey LOCK = new LockKey(1);
    /**
     * Plain HashMap with no locking of its own; the lookup and the insert happen after the
     * main-thread check.
     */
    public final HashMap requestManagers = new HashMap();

    public RequestManagerCache() {
    }

    public RequestManager getOrCreateRequestManager(Context context, com.bumptech.glide.a glide, LifecycleOwnerProvider lifecycleOwnerProvider, androidx.fragment.app.y fragmentManager, boolean startNow) {
        ThreadChecks.checkMainThread();
        ThreadChecks.checkMainThread();
        RequestManager requestManager = (RequestManager) this.requestManagers.get(lifecycleOwnerProvider);
        if (requestManager == null) {
            LifecycleTracker lifecycleTracker = new LifecycleTracker(lifecycleOwnerProvider);
            RequestManager requestManager2 = new RequestManager(glide, lifecycleTracker, new ConfigBase(this, fragmentManager), context);
            this.requestManagers.put(lifecycleOwnerProvider, requestManager2);
            lifecycleTracker.addListener(new ListenerRegistration(this, lifecycleOwnerProvider));
            if (startNow) {
                requestManager2.start();
            }
            return requestManager2;
        }
        // On the cached path startNow and the other arguments are ignored, so a manager created
        // unstarted stays as it was.
        return requestManager;
    }

    public RequestManagerCache(ConfigBase configBase) {
    }
}
