/*
 * Immutable pair of a quality value and a byte count; two instances are equal only when both
 * fields match.
 */
package unnamed;

public final class JpegQuality {
    public final int value;
    public final long bytes;

    public JpegQuality(int value, long bytes) {
        this.value = value;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JpegQuality)) return false;
        JpegQuality that = (JpegQuality) other;
        if (this.value != that.value) return false;
        return this.bytes == that.bytes;
    }

    @Override
    public final int hashCode() {
        // The long is folded by XOR of its high and low 32 bits; for value 2 and bytes 5 the hash
        // is 2*31 + 5 = 67.
        return (value * 31) + (int)(bytes ^ (bytes >>> 32));
    }

    @Override
    public final String toString() {
        return "JpegQuality(value=" + value + ", bytes=" + bytes + ')';
    }
}
