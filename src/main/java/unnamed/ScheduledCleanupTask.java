/*
 * Runs one step of a cleanup task's lifecycle, chosen by kind: 0 shuts the task's listener down, 1
 * starts it, and any other kind retires the task from its scheduler. Retiring removes the task
 * from the pending collection. When that collection empties, the scheduler marks its key as not in
 * use and drops the collection. If shutdown was requested, the scheduler's config state then moves
 * to the shutdown state.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class ScheduledCleanupTask implements Runnable {
    public final int kind;
    public final CleanupTask task;

    public ScheduledCleanupTask(CleanupTask cleanupTask, int i) {
        this.kind = i;
        this.task = cleanupTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.listener.shutdown();
                return;
            case 1:
                this.task.listener.start();
                return;
            default:
                // Removes this task; once none are left and shutdown was requested, records the shutdown state once.
                CleanupTask cleanupTask = this.task;
                Collection collection = cleanupTask.owner.scheduler.pendingTasks;
                // A null collection means the pending set was already dropped, so a late retire
                // run does nothing.
                if (collection != null) {
                    collection.remove(cleanupTask);
                    if (this.task.owner.scheduler.pendingTasks.isEmpty()) {
                        Scheduler scheduler = this.task.owner.scheduler;
                        scheduler.inUseTracker.setInUse(scheduler.inUseKey, false);
                        Scheduler scheduler2 = this.task.owner.scheduler;
                        // Dropping the collection instead of clearing it makes every later retire
                        // run stop at the null check.
                        scheduler2.pendingTasks = null;
                        if (scheduler2.shutdownRequested.get()) {
                            ConfigState configState = this.task.owner.scheduler.configState;
                            zf5 shutdownState = Scheduler.SHUTDOWN_STATE;
                            boolean isEmpty;
                            // The check and the store happen under the config lock, so only the
                            // first caller records the shutdown state. Later callers return inside
                            // the block.
                            synchronized (configState.lock) {
                                if (((zf5) configState.shutdownState) != null) {
                                    return;
                                }
                                configState.shutdownState = shutdownState;
                                // Emptiness of the active set is read under the lock. The
                                // termination listener is called after the lock is released, and
                                // only when no active entries remain.
                                isEmpty = ((HashSet) configState.activeSet).isEmpty();
                            }
                            if (isEmpty) {
                                ((Scheduler) configState.owner).terminationListener.onTerminated(shutdownState);
                            }
                        }
                    }
                }
                return;
        }
    }
}
