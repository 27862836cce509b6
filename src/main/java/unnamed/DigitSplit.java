/*
 * Splits a long into the value without its last decimal digit and that digit, using Java's
 * truncating division.
 */
package unnamed;

public final class DigitSplit {
    /**
     * Worked example: 4611686018427387903 gives quotient 461168601842738790 and remainder 3.
     */
    public static final DigitSplit MAX = new DigitSplit(4611686018427387903L, true);
    public final long quotient;
    public final long remainder;

    public DigitSplit(long value, boolean flag) {
        this.quotient = value / 10;
        this.remainder = value % 10;
    }
}
