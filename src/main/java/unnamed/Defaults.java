/*
 * Holds one shared SpanConverter, created once when the class is initialized.
 */
package unnamed;

public abstract class Defaults {
    public static final SpanConverter EMPTY;

    static {
        EMPTY = SpanConverter.create("", "", "", "");
    }
}
