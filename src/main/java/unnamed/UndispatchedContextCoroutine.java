/*
 * Keeps a per-thread record of a coroutine context and its previous thread state, so that resuming
 * an undispatched continuation can put the thread back as it was. The constructor tags the context
 * with UndispatchedTag and, unless the continuation's interceptor is a TaskDispatcher, saves that
 * record. resumeWithState and onUndispatchedCompletion both restore the saved record through
 * clearThreadLocal before anything else.
 */
package unnamed;

/**
 * A scoped coroutine that saves the thread context state of its context and restores it
 * after the continuation has been resumed.
 */
public final class UndispatchedContextCoroutine extends ScopedCoroutine {
    public final ThreadLocal threadLocal = new ThreadLocal();
    private volatile boolean threadLocalIsSet;

    public UndispatchedContextCoroutine(SuspendContinuation continuation, ExecutionContext context) {
        // The tag is chained only when absent, so a context that already carries it is passed on
        // unchanged.
        super(continuation, (context.apply(UndispatchedTag.INSTANCE) == null) ? context.chain(UndispatchedTag.INSTANCE) : context);

        if (!(continuation.getContext().apply(ContinuationInterceptorElement.KEY) instanceof TaskDispatcher)) {
            // Updating and at once restoring leaves the thread as it was but captures its previous
            // state for later restoring.
            Object oldValue = ThreadContextSupport.updateThreadContext(context, null);
            ThreadContextSupport.restoreThreadContext(context, oldValue);
            setThreadLocalValue(context, oldValue);
        }
    }

    @Override
    public final void onUndispatchedCompletion() {
        clearThreadLocal();
    }

    /**
     * Returns false only when a value was set and this thread's copy is now null; in every case
     * the thread's copy is removed afterwards.
     */
    public final boolean isThreadLocalCleared() {
        // Value is considered cleared if it was set before and now it's null
        boolean cleared = threadLocalIsSet && (threadLocal.get() == null);
        threadLocal.remove();
        return !cleared;
    }

    @Override
    public final void  resumeWithState(Object obj) {
        // Any state saved for this thread is restored before the result is unwrapped and
        // delivered.
        clearThreadLocal();
        Object res = CompletionStates.unwrap(obj);
        SuspendContinuation continuation = this.continuation;
        ExecutionContext context = continuation.getContext();
        // When the context has thread elements, updateUndispatchedCompletion may return an
        // undispatched coroutine; the installed state is then restored only if that coroutine's
        // isThreadLocalCleared returns true, and always when there is none.
        Object threadState = ThreadContextSupport.updateThreadContext(context, null);
        UndispatchedContextCoroutine undispatchedCompletion = (threadState != ThreadContextSupport.NO_THREAD_ELEMENTS)
                ? ContextSupport.updateUndispatchedCompletion(continuation, context, threadState) : null;
        try {
            continuation.resumeWith(res);
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.isThreadLocalCleared()) {
                ThreadContextSupport.restoreThreadContext(context, threadState);
            }
        }
    }

    public final void clearThreadLocal() {
        if (threadLocalIsSet) {
            ValuePair values = (ValuePair) threadLocal.get();
            if (values != null) {
                ThreadContextSupport.restoreThreadContext((ExecutionContext) values.first, values.second);
            }
            threadLocal.remove();
        }
    }

    public final void setThreadLocalValue(ExecutionContext context, Object value) {
        // The flag is set before the value and never reset in this class, so clearThreadLocal
        // keeps consulting the thread's copy after the first save.
        threadLocalIsSet = true;
        threadLocal.set(new ValuePair(context, value));
    }
}
