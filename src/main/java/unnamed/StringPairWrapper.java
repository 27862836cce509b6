/*
 * Passes two strings unchanged to the StringPairBase constructor.
 */
package unnamed;

public final class StringPairWrapper extends StringPairBase {
    public StringPairWrapper(String first, String second) {
        super(first, second);
    }
}
