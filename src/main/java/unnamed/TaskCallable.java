/*
 * Callable that runs one of several jobs, chosen by taskType, against the object in task. Type 0
 * trims a disk store and rebuilds its journal when needed. Type 1 runs a Runnable, and type 2
 * wraps a source's payload in a result. Any other value runs readiness checks on a service and
 * then throws.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbh;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int taskType;
    public final Object task;

    public TaskCallable(int taskType, Object task) {
        this.taskType = taskType;
        this.task = task;
    }

    /**
     * Builds the service variant (type 3); the event and the name are not kept.
     */
    public TaskCallable(ServiceEndpoint endpoint, zzbh event, String name) {
        this.taskType = 3;
        this.task = endpoint;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0: {
                // Locks on the store so that trimming and the journal rebuild do not interleave
                // with other code synchronized on it; a store with no journal writer is skipped.
                synchronized (((LruDiskStore) this.task)) {
                    LruDiskStore store = (LruDiskStore) this.task;
                    if (store.journalWriter != null) {
                        store.trimToSize();
                        if (((LruDiskStore) this.task).needsRebuild()) {
                            ((LruDiskStore) this.task).rebuildJournal();
                            ((LruDiskStore) this.task).redundantOpCount = 0;
                            break;
                        }
                    }
                }
                return null;
            }
            case 1: {
                ((Runnable) this.task).run();
                return null;
            }
            case 2: {
                return new PayloadResult(((ResultSource) this.task).payload);
            }
            default: {
                ServiceCore core = ((ServiceEndpoint) this.task).service;
                core.checkReady();
                ServiceComponent component = core.component;
                ServiceCore.ensureInitialized(component);
                component.verifyState();
                // Reached only if the checks above return normally.
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
        return null;
    }
}
