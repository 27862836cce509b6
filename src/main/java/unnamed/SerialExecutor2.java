/*
 * Runs submitted runnables one at a time, in queue order, on whichever caller thread wins the
 * drain. execute enqueues and then drains. The drainingThread reference acts as a lock: it is null
 * when idle and holds the draining thread otherwise, so a caller that finds it taken returns and
 * leaves its task to the current drainer. A task that throws is reported to the handler and
 * draining continues. checkInContext holds only on the draining thread, which means inside a task.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor2 implements Executor {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    /**
     * Null means no thread is draining. It is set by compareAndSet and cleared in the finally
     * block.
     */
    public final AtomicReference drainingThread = new AtomicReference();
    public final Thread.UncaughtExceptionHandler exceptionHandler;

    public SerialExecutor2(Thread.UncaughtExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    public final void drain() {
        ConcurrentLinkedQueue<Runnable> concurrentLinkedQueue = this.queue;
        while (true) {
            Thread currentThread = Thread.currentThread();
            while (true) {
                AtomicReference atomicReference = this.drainingThread;
                // Only one thread can win this swap from null. For example, if thread A is
                // draining when thread B calls execute, B's swap fails, B sees A, returns, and A
                // later polls B's task.
                if (atomicReference.compareAndSet((Object) null, currentThread)) {
                    try {
                        while (true) {
                            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                            if (runnable == null) {
                                break;
                            }
                            try {
                                runnable.run();
                            } catch (Throwable th) {
                                // Catching Throwable keeps one failing task from stopping the rest
                                // of the queue.
                                this.exceptionHandler.uncaughtException(Thread.currentThread(), th);
                            }
                        }
                    } finally {
                        // The lock is released even if the exception handler itself throws.
                        atomicReference.set((Object) null);
                    }
                    // Tasks added while the lock was being released need another pass.
                    if (!concurrentLinkedQueue.isEmpty()) {
                        // Breaking out retries the swap, so a task added just before the release
                        // still runs and is not stranded.
                        break;
                    }
                    return;
                }
                // If the swap failed but the lock is now free, the loop tries again; if another
                // thread still holds it, that thread will drain.
                if (atomicReference.get() != null) {
                    return;
                }
            }
        }
    }

    /**
     * Enqueueing alone runs nothing; a later drain or execute must follow.
     */
    public final void enqueue(Runnable runnable) {
        DelayUtils.checkNotNull(runnable, "runnable is null");
        this.queue.add(runnable);
    }

    public final IntegerTypeSet schedule(Runnable runnable, long j, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        ScheduledTask scheduledTask = new ScheduledTask(runnable);
        // The runnable is wrapped in a ScheduledTask, and both it and the future from the
        // scheduler are returned together.
        return new IntegerTypeSet(scheduledTask, scheduledExecutorService.schedule(new RunnableAction(this, scheduledTask, runnable, 9), j, timeUnit));
    }

    public final void checkInContext() {
        // Passes only while the current thread is inside drain, that is, while it runs a queued
        // task.
        DelayUtils.checkState("Not called from the SynchronizationContext", Thread.currentThread() == this.drainingThread.get());
    }

    @Override
    public final void execute(Runnable runnable) {
        enqueue(runnable);
        drain();
    }
}
