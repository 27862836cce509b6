/*
 * Hands out Glide request managers for a context. On the main thread, a FragmentActivity gets a
 * manager from a lifecycle-bound cache, while Application contexts, background-thread calls and
 * other contexts fall back to one shared manager built lazily under double-checked locking.
 * handleMessage always returns false, so any message sent here is left unhandled.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

public final class ys4 implements Handler.Callback {
    public static final ConfigBase factory = new ConfigBase(21);
    public volatile xs4 applicationManager;
    public final RequestManagerCache lifecycleCache = new RequestManagerCache(factory);
    /**
     * Uses the real monitor only when both connectivity flags are set; otherwise the no-op one.
     */
    public final ny1 connectivityMonitorFactory = ConnectivityFlags.supportsCallbacks && ConnectivityFlags.supportsNetworkRequest ? new ConnectivityMonitorImpl() : new NoopConnectivityMonitor(2);

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears; returns null when the
     * chain ends at a non-wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final xs4 getRequestManager(Context context) {
        if (context != null) {
            // Only main-thread, non-Application contexts can get a lifecycle-scoped manager.
            if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    return getRequestManager((FragmentActivity) context);
                }
                // Other wrappers are unwrapped one level and retried, so a wrapped
                // FragmentActivity still reaches the lifecycle path.
                if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                    return getRequestManager(((ContextWrapper) context).getBaseContext());
                }
            }
            // The volatile field lets this unsynchronized read see a fully built manager, and the
            // second check inside the lock stops two threads building it twice.
            if (applicationManager == null) {
                synchronized (this) {
                    if (applicationManager == null) {
                        com.bumptech.glide.a glide = com.bumptech.glide.a.a(context.getApplicationContext());
                        ImageEncoder2 imageEncoder2 = new ImageEncoder2(21);
                        j11 targetTracker = new j11(4);
                        Context applicationContext = context.getApplicationContext();
                        this.applicationManager = new xs4(glide, imageEncoder2, targetTracker, applicationContext);
                    }
                }
            }
            return this.applicationManager;
        }
        Errors.fail("You cannot start a load on a null Context");
        return null;
    }

    public final xs4 getRequestManager(FragmentActivity fragmentActivity) {
        // Background threads are routed to the application context, which ends at the shared
        // manager.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            return getRequestManager(fragmentActivity.getApplicationContext());
        }
        if (fragmentActivity.isDestroyed()) {
            Errors.fail("You cannot start a load for a destroyed activity");
            return null;
        }
        this.connectivityMonitorFactory.register(fragmentActivity);
        Activity findActivity = findActivity(fragmentActivity);
        // The visibility flag is true unless an enclosing activity is finishing; a finishing
        // activity yields false.
        boolean z = true;
        if (findActivity != null) {
            z = true ^ findActivity.isFinishing();
        }
        return this.lifecycleCache.getOrCreateRequestManager(fragmentActivity, com.bumptech.glide.a.a(fragmentActivity.getApplicationContext()), fragmentActivity.getLifecycle(), fragmentActivity.getSupportFragmentManager(), z);
    }
}
