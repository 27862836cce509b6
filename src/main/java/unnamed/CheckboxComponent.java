/*
 * Holds a checked-change callback in a value object whose equals, hashCode and toString depend
 * only on that callback. The text and flag values shown in toString are fixed literals, so two
 * instances differ only by their callback.
 */
package unnamed;

public final class CheckboxComponent {

    public final OneArgFunction onCheckedChanges;

    public CheckboxComponent(OneArgFunction onCheckedChanges) {
        super();
        this.onCheckedChanges = onCheckedChanges;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is always equal, and any other instance is equal exactly when the
        // callbacks are equal.
        if (this != other) {
            if (!(other instanceof CheckboxComponent)) {
                return false;
            }
            CheckboxComponent other2 = (CheckboxComponent) other;
            if (!onCheckedChanges.equals(other2.onCheckedChanges)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal callbacks give equal hashes, so the constant offset keeps this consistent with
        // equals.
        return onCheckedChanges.hashCode() - 1700818439;
    }

    @Override
    public final String toString() {
        return "CheckboxComponent(text=ذخیره شماره کارت, isChecked=true, visibility=true, onCheckedChanges=" + onCheckedChanges + ")";
    }
}
