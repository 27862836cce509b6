/*
 * Immutable pair of float coordinates with value-based equals and hashCode; distance passes both
 * points' coordinates to AwaitAll.distance.
 */
package unnamed;

public class FloatPair {
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(FloatPair a, FloatPair b) {
        return AwaitAll.distance(a.x, a.y, b.x, b.y);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FloatPair)) {
            return false;
        }
        FloatPair other = (FloatPair) o;
        return this.x == other.x && this.y == other.y;
    }

    @Override
    public final int hashCode() {
        // Mixes the raw bit patterns as 31 times x plus y, so swapping the coordinates, as in
        // (1,2) and (2,1), generally changes the hash.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }
}
