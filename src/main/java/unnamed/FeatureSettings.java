/*
 * A value class for four camera settings (mode, required maximum bit depth, preview stabilization
 * and HDR) that compares, hashes and prints them field by field.
 */
package unnamed;

public final class FeatureSettings {
    public final int cameraMode;
    public final boolean hdrEnabled;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;

    /**
     * The parameters come in the order cameraMode, requiredMaxBitDepth, previewStabilizationOn,
     * hdrEnabled, which differs from the order the fields are declared in.
     */
    public FeatureSettings(int i, int i2, boolean z, boolean z2) {
        this.cameraMode = i;
        this.requiredMaxBitDepth = i2;
        this.previewStabilizationOn = z;
        this.hdrEnabled = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FeatureSettings) {
            FeatureSettings featureSettings = (FeatureSettings) obj;
            // Two settings are equal only when all four fields match.
            if (this.cameraMode == featureSettings.cameraMode && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth && this.previewStabilizationOn == featureSettings.previewStabilizationOn && this.hdrEnabled == featureSettings.hdrEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into a running value that is multiplied by 1000003, and booleans
        // count as 1231 for true and 1237 for false. Equal settings therefore always give equal
        // hashes.
        return (((((this.cameraMode ^ 1000003) * 1000003) ^ this.requiredMaxBitDepth) * 1000003) ^ (true != this.previewStabilizationOn ? 1237 : 1231)) * 1000003 ^ (true != this.hdrEnabled ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureSettings{cameraMode=");
        sb.append(this.cameraMode);
        sb.append(", requiredMaxBitDepth=");
        sb.append(this.requiredMaxBitDepth);
        sb.append(", previewStabilizationOn=");
        sb.append(this.previewStabilizationOn);
        sb.append("");
        return BillAnalyticsHelper.appendBooleanAndString(sb, this.hdrEnabled, "}");
    }
}
