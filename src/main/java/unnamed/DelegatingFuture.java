/*
 * Forwards every ObservableFuture call (listeners, cancel, both get forms and the state queries)
 * to a single delegate fixed at construction. The no-argument constructor builds that delegate
 * with CommonUtils.executeAndWrap, passing an IndexedLambda that holds this instance. The other
 * constructor adopts an existing future as the delegate.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture implements ObservableFuture {
    /**
     * Public, mutable and never assigned by this class's own code.
     */
    public FutureCompleter completer;
    public final ObservableFuture delegate;

    public DelegatingFuture() {
        // The lambda receives this before the constructor ends, so it must not depend on fields
        // set later.
        this.delegate = CommonUtils.executeAndWrap(new IndexedLambda(23, this));
    }

    public static DelegatingFuture wrap(ObservableFuture future) {
        // An existing DelegatingFuture is returned as is, so wrap(wrap(f)) is the same object as
        // wrap(f) and no forwarding chain builds up.
        return future instanceof DelegatingFuture ? (DelegatingFuture) future : new DelegatingFuture(future);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return this.delegate.cancel(mayInterrupt);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    public DelegatingFuture(ObservableFuture future) {
		// Rejects a null future with NullPointerException.
		future.getClass();
		this.delegate = future;
    }
}
