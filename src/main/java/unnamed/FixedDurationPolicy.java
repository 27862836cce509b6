/*
 * A timeout policy with a constant duration that picks PRIMARY when the context's status is 1 and
 * FALLBACK for any other status.
 */
package unnamed;

public final class FixedDurationPolicy implements TimeoutPolicy {
    public final long durationMillis;

    public FixedDurationPolicy(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public final long getDuration() {
        return this.durationMillis;
    }

    @Override
    public final PolicyOutcome decide(ExecutionContext context) {
        if (context.status == 1) {
            return PolicyOutcome.PRIMARY;
        }
        return PolicyOutcome.FALLBACK;
    }
}
