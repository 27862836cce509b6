/*
 * Cancellation exception with one shared instance whose stack trace is emptied once in the static
 * block.
 */
package unnamed;

public final class PreallocatedCancellationException extends BaseCancellationException {
    public static final PreallocatedCancellationException PREALLOCATED;

    public PreallocatedCancellationException(Throwable th) {
        super(th);
    }

    static {
        PreallocatedCancellationException cancellationException = new PreallocatedCancellationException();
        PREALLOCATED = cancellationException;
        cancellationException.setStackTrace(BaseCancellationException.emptyStackTrace);
    }

    public PreallocatedCancellationException() {}

    /**
     * Returns the shared instance unless stack traces are enabled, in which case each call creates
     * a new exception with its own trace.
     */
    public static PreallocatedCancellationException getInstance() {
        return BaseCancellationException.stackTraceEnabled ? new PreallocatedCancellationException() : PREALLOCATED;
    }
}
