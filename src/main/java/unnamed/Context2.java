package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Context2 {

    public static final Logger LOGGER = Logger.getLogger(Context2.class.getName());

    public static final Context2 DEFAULT = new Context2();

    /**
     * Return the current Context held in local storage. This will never return {@code null}, if no
     * context is set then {@link #DEFAULT} will be returned.
     */
    public static Context2 current() {
        ((ThreadLocalContextStorage) ContextStorageHolder.instance).getClass();
        // An empty thread-local is reported as DEFAULT, so this never returns null.
        Context2 current = (Context2) ThreadLocalContextStorage.LOCAL_CONTEXT.get();
        if (current == null) {
            return DEFAULT;
        }
        return current;
    }

    /**
     * Attach this context to the current thread.
     *
     * @return the previously attached context, or {@link #DEFAULT} if there was none.
     */
    public final Context2 attach() {
        ((ThreadLocalContextStorage) ContextStorageHolder.instance).getClass();
        ThreadLocal localContext = ThreadLocalContextStorage.LOCAL_CONTEXT;
        Context2 previous = (Context2) localContext.get();
        // Pass the returned context to detach later to restore the thread's earlier state.
        localContext.set(this);
        if (previous == null) {
            return DEFAULT;
        }
        return previous;
    }

    /**
     * Detach the context from the current scope.
     *
     * @param toAttach the context to attach
     */
    public final void detach(final Context2 toAttach) {
        // A null argument is reported and leaves the thread-local unchanged.
        if (toAttach == null) {
            NullChecks.reportNull("toAttach");
            return;
        }
        ThreadLocalContextStorage storage = (ThreadLocalContextStorage) ContextStorageHolder.instance;
        ThreadLocal localContext = ThreadLocalContextStorage.LOCAL_CONTEXT;
        storage.getClass();
        Context2 current = (Context2) localContext.get();
        // A mismatch is only logged. The restore below still happens.
        if ((current == null ? DEFAULT : current) != this) {
            ThreadLocalContextStorage.LOGGER.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // DEFAULT is stored as null, so a thread with nothing attached holds no value. This
        // matches how current() and attach() read it.
        if (toAttach != DEFAULT) {
            localContext.set(toAttach);
            return;
        }
        localContext.set(null);
    }

}
