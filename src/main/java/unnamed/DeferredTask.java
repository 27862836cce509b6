/*
 * A Runnable whose behaviour is chosen by the variant number fixed at construction. The
 * constructors that take a host ignore their other arguments and set variant 5 or 4, and run()
 * does nothing for either.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class DeferredTask implements Runnable {
    public final int variant;

    public DeferredTask(ImageTaskHost host, int value) {
        this.variant = 5;
    }

    private void doNothing() {
    }

    private void ignore() {
    }

    private void skip() {
    }

    private void idle() {
    }

    @Override
    public final void run() {
        // Variants 1 and 2 return at once. Variant 3 calls CrashlyticsWorker.c() and then falls
        // into the empty default. Variants 4, 5 and any other value do nothing.
        switch(this.variant) {
            case 0: {
                // Reads the static field only for its class-loading side effect.
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                CrashlyticsWorker.c();
            }
            default: {
            }
        }
    }

    public DeferredTask(int variant) {
        this.variant = variant;
    }

    public DeferredTask(ImageTaskHost host, Bitmap bitmap) {
        this.variant = 4;
    }
}
