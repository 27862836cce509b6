/*
 * An executor that is itself the task queue. execute adds a task and wakes the thread waiting in
 * drainQueue. A consumer thread calls drainQueue, which parks until at least one task exists and
 * then runs tasks until the queue is empty. shutdown marks the executor with a sentinel and runs
 * any remaining tasks on the calling thread. The volatile runner field links these paths: it holds
 * the parked thread, null, or SHUTDOWN_SENTINEL.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SequentialExecutor extends ConcurrentLinkedQueue implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
    public static final Object SHUTDOWN_SENTINEL = new Object();
    /**
     * The thread parked in drainQueue, null when none is waiting, or SHUTDOWN_SENTINEL once
     * shutdown has started.
     */
    public volatile Object runner;

    public final void drainQueue() {
        if (Thread.interrupted()) {
            throw sneakyThrow(new InterruptedException());
        }
        Runnable task = (Runnable) this.poll();
        Object current;

        if (task == null) {
            current = Thread.currentThread();
            // The thread is published before the queue is polled again, so a task added after the
            // first poll still gets an unpark; the loop polls again because park can return
            // without one.
            runner = current;

            try {
                while (null == (task = (Runnable) this.poll())) {
                    LockSupport.park(this);

                    if (Thread.interrupted()) {
                        throw sneakyThrow(new InterruptedException());
                    }
                }
            } finally {
                // Cleared in finally so that an interrupt does not leave a stale thread for
                // execute to unpark.
                runner = null;
            }
        }

        while (true) {
            try {
                // A failing task is logged and does not stop the drain.
                task.run();
            } catch (Throwable e) {
                LOGGER.log(Level.WARNING, "Runnable threw exception", e);
            }
            task = (Runnable) this.poll();
            if (task == null) {
                break;
            }
        }
    }

    @Override
    public void execute(Runnable task) {
        this.add(task);
        Object running = runner;
        if (running != SHUTDOWN_SENTINEL) {
            Thread current = (Thread) running;
            // Unparking a null runner has no effect, and an unpark given before park makes that
            // park return at once, so no wake-up is lost.
            LockSupport.unpark(current);
        } else {
            // After shutdown the task is taken back; the exception is thrown only if the task was
            // still queued and ExecutorFlags.rejectOnFailure is set.
            boolean result = this.remove(task);
            if (result && ExecutorFlags.rejectOnFailure) {
                throw new RejectedExecutionException();
            }
        }
    }

    public void shutdown() {
        Object sentinel = SHUTDOWN_SENTINEL;
        // The sentinel is set before draining, so execute calls made during or after shutdown see
        // it.
        runner = sentinel;
        do {
            Runnable task = (Runnable) this.poll();
            if (task == null) {
                break;
            }

            try {
                task.run();
            } catch (Throwable e) {
                LOGGER.log(Level.WARNING, "Runnable threw exception", e);
            }
        } while (true);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception escapes undeclared; the return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
