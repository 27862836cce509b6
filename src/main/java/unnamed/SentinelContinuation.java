/*
 * Provides two shared continuation objects. completed (kind 0) rejects getContext and resumeWith
 * with an IllegalStateException and returns that message from toString. pending (kind 1) returns
 * the empty context, ignores resumes and uses Object's toString.
 */
package unnamed;

public final class SentinelContinuation implements Continuation {
    public static final SentinelContinuation completed = new SentinelContinuation(0);
    public static final SentinelContinuation pending = new SentinelContinuation(1);
    /**
     * 0 for completed; any other value behaves like pending.
     */
    public final int kind;

    private final void consume(Object obj) {
    }

    private final void consumeValue(Object obj) {
    }

    public SentinelContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final ContextElement getContext() {
        int kind = this.kind;
        EmptyContext context = EmptyContext.INSTANCE;
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return context;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
