/*
 * Immutable snapshot of five NFC capability values with value-based equals, hashCode and toString.
 * isEnabled is a nullable Boolean, and null is handled as its own value in all three methods.
 */
package unnamed;

public final class NfcInfo {
    public final boolean adapterPresent;
    public final Boolean isEnabled;
    public final boolean hasHardware;
    public final boolean supportsHce;
    public final boolean supportsHceF;

    /**
     * Argument order puts hasHardware before adapterPresent, unlike the field declarations;
     * equals, hashCode and toString follow this argument order.
     */
    public NfcInfo(boolean hasHardware, boolean adapterPresent, Boolean isEnabled, boolean supportsHce, boolean supportsHceF) {
        this.hasHardware = hasHardware;
        this.adapterPresent = adapterPresent;
        this.isEnabled = isEnabled;
        this.supportsHce = supportsHce;
        this.supportsHceF = supportsHceF;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NfcInfo)) return false;
        NfcInfo that = (NfcInfo) other;
        if (this.hasHardware != that.hasHardware) return false;
        if (this.adapterPresent != that.adapterPresent) return false;
        // Compared through NullSafeEquals.areEqual rather than equals, since isEnabled may be
        // null.
        if (!NullSafeEquals.areEqual(this.isEnabled, that.isEnabled)) return false;
        if (this.supportsHce != that.supportsHce) return false;
        return this.supportsHceF == that.supportsHceF;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 and 1237 for true and false, matching Boolean.hashCode, and 0 for a null
        // isEnabled. With every flag true and isEnabled null, the result is 1173566464.
        int hash = this.hasHardware ? 1231 : 1237;
        hash = (hash * 31) + (this.adapterPresent ? 1231 : 1237);
        Boolean enabledState = this.isEnabled;
        hash = (hash * 31) + (enabledState == null ? 0 : enabledState.hashCode());
        hash = (hash * 31) + (this.supportsHce ? 1231 : 1237);
        hash = (hash * 31) + (this.supportsHceF ? 1231 : 1237);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NfcInfo(hasHardware=");
        builder.append(this.hasHardware);
        builder.append(", adapterPresent=");
        builder.append(this.adapterPresent);
        builder.append(", isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", supportsHce=");
        builder.append(this.supportsHce);
        builder.append(", supportsHceF=");
        return builder.append(this.supportsHceF).append(")").toString();
    }
}
