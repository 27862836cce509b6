/*
 * Immutable holder for one Boolean, which may itself be null.
 */
package unnamed;

public final class BooleanHolder {
    public final Boolean value;

    public BooleanHolder(Boolean bool) {
        this.value = bool;
    }
}
