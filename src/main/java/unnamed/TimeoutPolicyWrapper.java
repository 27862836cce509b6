/*
 * Wraps another policy and replaces its outcome with TIMED_OUT once elapsed time reaches the
 * timeout minus that outcome's delay; a zero timeout disables the check.
 */
package unnamed;

public final class TimeoutPolicyWrapper implements TimeoutPolicy {
  public final long timeoutMillis;
  public final TimeoutPolicy delegate;

  public TimeoutPolicyWrapper(long timeoutMillis, TimeoutPolicy delegate) {
    ColorExtensions.checkArgument(timeoutMillis >= 0, "Timeout must be non-negative.");
    this.timeoutMillis = timeoutMillis;
    this.delegate = delegate;
  }

  @Override
  public final long getTimeout() {
    return timeoutMillis;
  }

  @Override
  public final PolicyOutcome execute(ExecutionContext context) {
    // The delegate always runs first; with timeout 1000 and delay 300, elapsed 700 or more yields
    // TIMED_OUT.
    PolicyOutcome outcome = delegate.execute(context);
    // Stops once the remaining time no longer covers the outcome's delay.
    return timeoutMillis > 0 && context.elapsed >= timeoutMillis - outcome.delay
            ? PolicyOutcome.TIMED_OUT
            : outcome;
  }
}
