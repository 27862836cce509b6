/*
 * Base class whose feature checks report unavailable unless a subclass overrides them.
 */
package unnamed;

public abstract class OptionalFeatures {
    public boolean isAvailable() {
        return false;
    }

    public boolean isAvailableFor(int[] iArr) {
        return false;
    }
}
