/*
 * Continuation used by RequestResponseLogger.appendResponse. When resumed, it stores the result,
 * sets the top bit of state, and calls appendResponse again, passing itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public final RequestResponseLogger logger;
    public int state;
    public Object result;
    public String tag;

    public ResultContinuation(RequestResponseLogger requestResponseLogger, Continuation2 completion) {
        super(completion);
        this.logger = requestResponseLogger;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit in place, leaving the lower bits of state unchanged for appendResponse
        // to read.
        this.state |= Integer.MIN_VALUE;
        return this.logger.appendResponse(null, this);
    }
}
