/*
 * Runs work on the given Handler's thread: execute posts a Runnable at once, while schedule wraps
 * a Callable in a HandlerFuture and posts it for an uptime deadline. submit and invokeAll come
 * from AbstractExecutorService, which wraps tasks in futures and passes them to execute. Repeating
 * schedules and shutdown, shutdownNow and awaitTermination throw, and isShutdown and isTerminated
 * always answer false.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.Delayed
import java.util.concurrent.FutureTask
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** An executor that runs its tasks on a Handler's thread (SideSheetEdge.getMainExecutor's). It is never shut down. */
class ScheduledExecutorImpl(private val handler: Handler) : AbstractExecutorService(), ScheduledExecutorService {

    override fun execute(command: Runnable) {
        // Handler.post returns false when its looper is quitting, and that becomes a rejection.
        if (!handler.post(command)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
    }

    override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> {
        // Uptime is the clock postAtTime uses; at uptime 10000 a 2-second delay gives runAt 12000.
        val runAt = SystemClock.uptimeMillis() + unit.toMillis(delay)
        val task = HandlerFuture(callable, runAt)
        if (!handler.postAtTime(task, runAt)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
        return task
    }

    /**
     * The Runnable becomes a Callable returning Unit, so the future's get yields Unit once it has
     * run.
     */
    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        schedule(Callable { command.run() }, delay, unit)

    override fun scheduleAtFixedRate(command: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*> =
        throw UnsupportedOperationException("ScheduledExecutorImpl runs no repeating tasks")

    override fun scheduleWithFixedDelay(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        throw UnsupportedOperationException("ScheduledExecutorImpl runs no repeating tasks")

    override fun shutdown() = throw UnsupportedOperationException("ScheduledExecutorImpl cannot be shut down")

    override fun shutdownNow(): MutableList<Runnable> = throw UnsupportedOperationException("ScheduledExecutorImpl cannot be shut down")

    override fun isShutdown(): Boolean = false

    override fun isTerminated(): Boolean = false

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean =
        throw UnsupportedOperationException("ScheduledExecutorImpl cannot be shut down")

    /** A task due at runAt (uptime milliseconds); cancelling it takes it off the handler. */
    private inner class HandlerFuture<V>(callable: Callable<V>, private val runAt: Long) :
        FutureTask<V>(callable), ScheduledFuture<V> {

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            // Removing the posted callback first keeps the handler from holding the cancelled task
            // until its due time.
            handler.removeCallbacks(this)
            return super.cancel(mayInterruptIfRunning)
        }

        // Remaining time until runAt, negative once overdue; runAt 12000 at uptime 11500 gives 500
        // milliseconds.
        override fun getDelay(unit: TimeUnit): Long =
            unit.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)

        override fun compareTo(other: Delayed): Int =
            getDelay(TimeUnit.MILLISECONDS).compareTo(other.getDelay(TimeUnit.MILLISECONDS))
    }
}
