/*
 * Reports a fixed dynamic range capability holding only wc1.d, with no DynamicRangeProfiles. A
 * shared instance is exposed through PROVIDER.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeCapabilities implements CapabilityProvider {

    public static final CapabilityHolder PROVIDER = new CapabilityHolder(new DynamicRangeCapabilities());

    public static final Set SUPPORTED_RANGES = Collections.singleton(wc1.d);

    public DynamicRangeCapabilities() {
    }

    @Override
    public DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }

    @Override
    public Set getSupportedRanges() {
        return SUPPORTED_RANGES;
    }

    @Override
    public Set getSupportedRangesFor(wc1 dynamicRange) {
        // Any range other than wc1.d fails checkArgument before the set is returned.
        ColorExtensions.checkArgument(wc1.d.equals(dynamicRange), "DynamicRange is not supported: " + dynamicRange);
        return SUPPORTED_RANGES;
    }
}
