/*
 * Holds a cause and offers two shared instances that the static block builds once. Both stay null
 * when StackTraceConfig.omitStackTrace is true, so readers must handle null.
 */
package unnamed;

public final class ControlException {

    public final Throwable cause;


    public static ControlException PLAIN_INSTANCE;
    public static ControlException SHARED_INSTANCE;

    static {
        if (StackTraceConfig.omitStackTrace) {
            PLAIN_INSTANCE = null;
            SHARED_INSTANCE = null;
        } else {
            PLAIN_INSTANCE = new ControlException(false, null);
            SHARED_INSTANCE = new ControlException(true, null);
        }
    }

    public ControlException(boolean interrupted, RuntimeException cause) {
       this.cause = cause;
    }
}
