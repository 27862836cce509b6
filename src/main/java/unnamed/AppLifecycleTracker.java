/*
 * Keeps one shared lifecycle registry, which getLifecycle hands out, and turns activity resumes
 * into registry events. Only the step from zero to one resumed activity acts. If a pause had
 * already been sent, it dispatches ON_RESUME and clears the flag. Otherwise it removes the delayed
 * pause runnable from the handler, so the registry receives neither the pending pause nor a new
 * resume.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements LifecycleOwner {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    public Handler handler;
    public int resumedCount;
    public int startedCount;
    public final AppLifecycleRegistry registryInstance = new AppLifecycleRegistry(this);
    /**
     * Starts true, so the first resume dispatches ON_RESUME unless something clears the flag
     * first.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final IndexedRunnable delayedPauseRunnable = new IndexedRunnable(16, this);
    public final VariantDelegate initializationRunnable = new VariantDelegate(6, this);

    @Override
    public final LifecycleHandle getLifecycle() {
        return registryInstance;
    }

    public final void onActivityResumed() {
        if (++resumedCount == 1) {
            if (this.pauseSent) {
                registryInstance.dispatchEvent(LifecycleEvent.ON_RESUME);
                this.pauseSent = false;
                return;
            }
            // Cancel the pending delayed pause dispatch.
            Handler handler = this.handler;
            // Throws NullPointerException here if the handler was never assigned.
            handler.getClass();
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }
}
