/*
 * Closed integer range from first to last, empty whenever first exceeds last. All empty ranges are
 * equal and share hash code -1, so EMPTY (1..0) equals any other empty range. Non-empty ranges
 * compare only their endpoints and ignore step.
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                IntRange range = (IntRange) other;
                return this.first == range.first && this.last == range.last;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For 2..5 the hash is 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        int first = this.first;
        int last = this.last;
        return new StringBuilder(String.valueOf(first)).append("..").append(last).toString();
    }
}
