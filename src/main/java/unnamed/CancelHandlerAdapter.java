/*
 * Adapts one of three cancellation reactions to the CancelListener callback, chosen by kind: 0
 * cancels a ScheduledFuture, 1 passes the cause to a OneArgFunction, and any other value disposes
 * a Disposable2. The target must have the type that kind selects, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements CancelListener {
    public final int kind;
    public final Object target;

    public CancelHandlerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        switch (kind) {
            // Passing false lets a task that is already running finish rather than interrupting
            // it.
            case 0:
                ((ScheduledFuture<?>) target).cancel(false);
                break;
            case 1:
                ((OneArgFunction) target).invoke(cause);
                break;
            default:
                ((Disposable2) target).dispose();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture<?>) target) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((OneArgFunction) target).getClass().getSimpleName() + "@" + ExceptionFactory.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((Disposable2) target) + "]";
        }
    }
}
