/*
 * Counts the outcomes of a fixed number of tasks and completes one TaskImpl once every task has
 * reported. Each of the three callbacks updates its counter under one shared lock and then checks
 * whether the counts add up to taskCount. A recorded failure wins over cancellation, and
 * cancellation wins over success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCompletionCounter implements SuccessListener, FailureListener, CompletionListener {
    public final Object lock = new Object();
    public final int taskCount;
    public final TaskImpl completionSource;
    public int successCount;
    public int failureCount;
    public int cancelledCount;
    /**
     * Only the most recent failure is kept, and it becomes the cause of the combined exception.
     */
    public Exception exception;
    public boolean cancelled;

    public TaskCompletionCounter(int count, TaskImpl completionSource) {
        this.taskCount = count;
        this.completionSource = completionSource;
    }

    @Override
    public final void onSuccess(Object o) {
        synchronized (this.lock) {
            this.successCount++;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelledCount++;
            this.cancelled = true;
            this.checkCompletion();
        }
    }

    /**
     * Reads the counters without locking, so it relies on being called while lock is held, as
     * every callback here does.
     */
    public final void checkCompletion() {
        // Example: with taskCount 3, one success, one failure and one cancel give 3, so the source
        // fails with "1 out of 3 underlying tasks failed". Counts past taskCount never match
        // again, so extra callbacks do not complete the source twice. With taskCount 0, the sum is
        // already at least 1 by the first check, so nothing here ever completes the source.
        int completed = this.successCount + this.failureCount + this.cancelledCount;
        int totalCount = this.taskCount;
        if (completed == totalCount) {
            if (this.exception != null) {
                this.completionSource.setException(new ExecutionException(this.failureCount + " out of " + totalCount + " underlying tasks failed", this.exception));
            } else if (this.cancelled) {
                this.completionSource.setCanceled();
            } else {
                this.completionSource.setResult((Object) null);
            }
        }
    }
}
