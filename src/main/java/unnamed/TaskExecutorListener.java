/*
 * Adapts task completion to a callback by running work on the given executor, and the constructor
 * used decides the kind. Kinds 0 to 3 wrap a listener and, on completion, post a runnable when the
 * task was canceled (0), always (1), failed without cancellation (2) or succeeded (3). Kind 4
 * holds a task source and a target task: it posts on every completion, and it also serves as
 * success, failure and cancel listener, forwarding each outcome to that target task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutorListener implements TaskCompletionListener, SuccessListener, FailureListener, CompletionListener {
    // Selects which listener type is wrapped, set by the constructor used
    public final int kind;
    public final Executor executor;
    /**
     * A private monitor for kinds 0 to 3; kind 4 uses the task source instead.
     */
    public final Object lock;
    public final Object listener;

    public TaskExecutorListener(Executor executor, CompletionListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    private final void dispatchComplete(TaskBase task) {
        // The lock is taken and released with nothing inside before posting, so posting waits for
        // any thread that currently holds it.
        synchronized (this.lock) {
        }
        this.executor.execute(new TaskRunnable(19, this, task));
    }

    private final void dispatchFailure(TaskBase task) {
        // Failure here means not successful and not canceled, so a canceled task gets no failure
        // callback.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            synchronized (this.lock) {
            }
            this.executor.execute(new TaskRunnable(23, this, task));
            return;
        }
    }

    private final void dispatchSuccess(TaskBase task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
            }
            this.executor.execute(new CancelRunnable(0, this, task));
            return;
        }
    }

    @Override
    public final void onComplete(TaskBase task) {
        switch (this.kind) {
            case 0:
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new SuccessRunnable(19, this));
                }
                return;
            case 1:
                dispatchComplete(task);
                return;
            case 2:
                dispatchFailure(task);
                return;
            case 3:
                dispatchSuccess(task);
                return;
            default:
                // Kind 4 posts on every outcome and makes no outcome check here.
                CancelRunnable cancelRunnable = new CancelRunnable(5, this, task);
                this.executor.execute(cancelRunnable);
                return;
        }
    }

    public TaskExecutorListener(Executor executor, FailureCallback failureCallback) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureCallback;
    }

    public TaskExecutorListener(Executor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureListener;
    }

    public TaskExecutorListener(Executor executor, SuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successListener;
    }

    public TaskExecutorListener(Executor executor, TaskSource taskSource, TaskImpl task) {
        this.kind = 4;
        this.lock = taskSource;
        this.executor = executor;
        this.listener = task;
    }

    /**
     * These three forwards cast listener to TaskImpl, as the kind 4 constructor stores it; any
     * other stored type throws ClassCastException.
     */
    @Override
    public void onCanceled() {
        ((TaskImpl) this.listener).setCanceled();
    }

    @Override
    public void onFailure(Exception exc) {
        ((TaskImpl) this.listener).setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        ((TaskImpl) this.listener).setResult(obj);
    }
}
