/*
 * Runs the wrapped task and logs any Throwable at SEVERE, together with the task's string form,
 * before letting it escape again.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a {@code Runnable} so that {@code Throwable}s are logged.
 */
public final class LogExceptionRunnable implements Runnable {
    public static final Logger LOGGER = Logger.getLogger(LogExceptionRunnable.class.getName());

    public final Runnable task;

    public LogExceptionRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            Object unused = DroppableValue.INSTANCE;
            // RuntimeException and Error are rethrown unchanged, so callers see the original type;
            // any other throwable is handed to Errors.propagate.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            Errors.propagate(t);
        }
    }

    @Override
    public String toString() {
        return "LogExceptionRunnable(" + task + ")";
    }
}
