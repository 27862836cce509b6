/*
 * Task that runs a wrapped Runnable, passing the long and boolean on to its superclass.
 */
package unnamed;

public final class DelayedTask extends km5 {
    public final Runnable task;

    public DelayedTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable task = this.task;
        // Produces "Task[SimpleName@<zz0.v value>, <a>, Blocking]", or "Non-blocking" in the last
        // slot when b is false.
        return InquiryUtils.appendAndToString(builder.append(task.getClass().getSimpleName()).append('@').append(zz0.v(task)).append(", ").append(this.a).append(", "), this.b ? "Blocking" : "Non-blocking", ']');
    }
}
