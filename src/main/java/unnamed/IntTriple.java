/*
 * Mutable holder for three ints that all start at zero; the int constructor ignores its argument.
 */
package unnamed;

public final class IntTriple {
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriple() {}

    public IntTriple(int i) {}
}
