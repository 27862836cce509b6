/*
 * Holds one boolean flag, fixed when the object is built.
 */
package unnamed;

public final class BooleanHolder2 {
    public final boolean enabled;

    public BooleanHolder2(boolean enabled) {
        this.enabled = enabled;
    }
}
