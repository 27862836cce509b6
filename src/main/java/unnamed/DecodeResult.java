/*
 * Pairs decoded text with the luminance frame it came from; toString yields just the text's value.
 */
package unnamed;

public final class DecodeResult {
    public TextValue text;
    public LuminanceFrame frame;

    @Override
    public String toString() {
        return text.value;
    }
}
