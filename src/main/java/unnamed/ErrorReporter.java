/*
 * Error handler that passes each throwable, with its inherited callback, to ViewVisibility.report,
 * and always returns true to mark it handled.
 */
package unnamed;

public class ErrorReporter extends BaseErrorHandler {
    public ErrorReporter(FlowOperator flowOperator, boolean flag) {
        super(flowOperator, flag);
    }

    @Override // unnamed.BaseErrorHandler
    public final boolean handleError(Throwable throwable) {
        ViewVisibility.report(this.callback, throwable);
        return true;
    }
}
