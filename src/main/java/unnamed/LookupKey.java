/*
 * Key made of a label, a category and a config, used where keys are compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class LookupKey {
    public String label;
    public KeyCategory category;
    public KeyConfig config;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LookupKey) {
            LookupKey lookupKey = (LookupKey) obj;
            // The label and category are dereferenced directly, so both must be non-null before
            // equals is called.
            if (this.label.equals(lookupKey.label) && this.category.equals(lookupKey.category) && DelayUtils.areEqual((Object) null, (Object) null) && DelayUtils.areEqual(this.config, lookupKey.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fixed null entry keeps the array in step with the equals check, so the hash depends
        // only on label, category and config.
        return Arrays.hashCode(new Object[]{this.label, this.category, null, this.config});
    }
}
