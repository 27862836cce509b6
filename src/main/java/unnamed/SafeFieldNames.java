/*
 * Builds a static set once, at class load, from FieldNameProvider.INSTANCE.fieldNames(). Duplicate
 * names collapse into one entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SafeFieldNames {
    public static final HashSet SAFE_FIELD_NAMES;

    static {
        SAFE_FIELD_NAMES = new HashSet<>(Arrays.asList(FieldNameProvider.INSTANCE.fieldNames()));
    }
}
