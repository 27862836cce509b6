/*
 * Fixed set of four JsonMediaType constants, built once when the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class SupportedTypes {
    public static final Set SUPPORTED_TYPES = BundleUtils.setOf(new JsonMediaType[]{JsonMediaType.SECOND, JsonMediaType.FOURTH, JsonMediaType.FIFTH, JsonMediaType.SIXTH});
}
