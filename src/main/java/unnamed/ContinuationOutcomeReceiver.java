/*
 * Adapts an Android OutcomeReceiver to a SuspendResumer: whichever of onResult or onError runs
 * first resumes it, with errors wrapped by ResultUtils.failureOf. The inherited AtomicBoolean
 * flips from false to true only once, so later callbacks are ignored.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final SuspendResumer continuation;

    public ContinuationOutcomeReceiver(SuspendResumer cancellableContinuation) {
        super(false);
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(ResultUtils.failureOf(error));
        }
    }

    @Override
    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
