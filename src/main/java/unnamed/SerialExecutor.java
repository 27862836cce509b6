/*
 * Serializes submitted runnables. execute queues a wrapped task under the shared lock and starts
 * it only when no task is active. scheduleNext takes the next queued task, marks it active and
 * submits it to the backing TaskExecutor. Within this class, active and the queue are read and
 * written only while holding the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs queued tasks one at a time on the backing executor.
public final class SerialExecutor implements Executor {
    /**
     * The task most recently handed to the backing executor; null means idle, which lets the next
     * execute start work.
     */
    public Runnable active;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque<>();
    public final TaskExecutor executor;

    public SerialExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * Takes the head of the queue, records it as active and submits it; an empty queue leaves
     * active null. This runs under the lock, so tasks are submitted in queue order.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable poll = (Runnable) this.tasks.poll();
            this.active = poll;
            if (poll != null) {
                this.executor.execute(poll);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // The queued item is the wrapper built from this executor and the task, and the
            // wrapper is what later runs.
            this.tasks.add(new ActionRunnable2(2, this, runnable));
            // Starts work only when idle; otherwise the task waits in the queue behind the active
            // one.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
