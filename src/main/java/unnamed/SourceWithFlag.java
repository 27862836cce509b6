/*
 * SourceBase subclass built with 0 whose isFlagSet always returns false.
 */
package unnamed;

public final class SourceWithFlag extends SourceBase {
    @Override
    public final boolean isFlagSet() {
        return false;
    }

    public SourceWithFlag(SourceInput sourceInput) {
        super(sourceInput, 0);
    }
}
