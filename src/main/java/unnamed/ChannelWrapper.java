/*
 * Wraps a response body as a channel that can be received from and cancelled. cancel closes the
 * delegate once and records the cause in a closed token. After that, receiveRequested and iterator
 * throw a throwable rebuilt from that cause instead of reaching the delegate. isClosedForReceive
 * always asks the delegate directly. Checked throwables pass through sneakyThrow without being
 * wrapped.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class ChannelWrapper implements ResponseBundle {
    /**
     * Marked volatile so a cancel on one thread is visible to receivers on other threads.
     */
    private volatile ClosedToken closed;
    public final ResponseBody2 delegate;

    public ChannelWrapper(ResponseBody2 response) {
        response.getClass();
        this.delegate = response;
    }

    @Override // unnamed.ResponseBundle
    public final void cancel(Throwable cause) {
        try {
            // A second cancel returns early and does not close the delegate again.
            if (this.closed != null) {
                return;
            }
            this.delegate.close();
            String message;
            // The token is set only after close returns, so if close throws, the channel stays
            // uncancelled. The cause must be non-null because its message is read; a null message
            // falls back to "Channel was cancelled".
            this.closed = new ClosedToken(new IOException((message = cause.getMessage()) == null ? "Channel was cancelled" : message, cause));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // unnamed.ResponseBundle
    public final Object receiveRequested(int permits, Continuation2 c) {
        try {
            Throwable th = getCloseCause();
            if (th != null) {
                throw th;
            }
            return this.delegate.request(permits);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // unnamed.ResponseBundle
    public final boolean isClosedForReceive() {
        ResponseBody2 response = this.delegate;
        return response.isClosedForReceive();
    }

    @Override // unnamed.ResponseBundle
    public final Throwable getCloseCause() {
        ClosedToken closed = this.closed;
        if (closed == null) {
            return null;
        }
        // Each call builds a fresh throwable. A copyable cause copies itself, and a cancellation
        // becomes a new cancellation exception that keeps the original as its cause. Any other
        // cause is wrapped in ChannelClosedException.
        Throwable cause = closed.cause;
        if (cause == null) {
            return null;
        }
        if (cause instanceof CopyableException) {
            return ((CopyableException) cause).createCopy();
        }
        if (cause instanceof CancellationException) {
            return ExceptionFactory.cancellationException(((CancellationException) cause).getMessage(), closed.cause);
        }
        return new ChannelClosedException(cause);
    }

    @Override // unnamed.ResponseBundle
    public final ChannelIterator iterator() {
        try {
            Throwable th = getCloseCause();
            if (th != null) {
                throw th;
            }
            return this.delegate.iterator();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast lets a checked throwable escape undeclared; the return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
