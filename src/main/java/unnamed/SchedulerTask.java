/*
 * Runnable that drives a ScheduledWorker in one of two modes: mode 0 posts a mode-1 copy to the
 * main executor, and any other mode calls process unless the worker is cancelled.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerTask implements Runnable {
  public final ScheduledWorker target;
  public final int mode;

  public SchedulerTask(ScheduledWorker worker, int mode) {

    this.mode = mode;
    this.target = worker;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    ScheduledWorker worker = this.target;

    // Mode 0 hands the work over to the executor, where it runs again as mode 1.
    switch (mode) {
      case 0: {
        ScheduledExecutorService main = ThreadContextKt.getMainExecutor();
        SchedulerTask task = new SchedulerTask(worker, 1);

        ((ScheduledExecutorImpl) main).execute(task);
        return;
      }
      default:
        // The cancelled flag is read when the task runs, so cancelling after the hand-over but
        // before execution skips process.
        if (!worker.cancelled) {
          worker.process();
        }
        return;
    }
  }
}
