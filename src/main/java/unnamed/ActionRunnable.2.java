package unnamed;

// Runs one of two actions on the runner, chosen by kind.
public final class ActionRunnable implements Runnable {
    /**
     * Kind 0 disposes the runner. Any other value cancels the future and interrupts it if it is
     * running.
     */
    public final int kind;
    public final TaskRunner runner;

    public ActionRunnable(TaskRunner taskRunner, int i) {
        this.kind = i;
        this.runner = taskRunner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TaskRunner runner = this.runner;
        switch (kind) {
            case 0:
                runner.dispose();
                return;
            default:
                runner.future.cancel(true);
                return;
        }
    }
}
