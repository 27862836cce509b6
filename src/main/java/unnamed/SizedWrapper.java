/*
 * A concrete SizedBase that passes its single int argument straight to the base constructor.
 */
package unnamed;

public final class SizedWrapper extends SizedBase {
    public SizedWrapper(int i) {
        super(i);
    }
}
