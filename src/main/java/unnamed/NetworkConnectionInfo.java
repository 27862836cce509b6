/*
 * Value object pairing a network type with a mobile subtype, either of which may be null, with
 * field-by-field equality, hashing and a readable string form.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public boolean equals(Object o) {
        if (o != this) {
            // A null field matches only a null field, and non-null fields are compared with
            // equals.
            return o instanceof ConnectionInfo
                    && (this.networkType == null
                    ? ((NetworkConnectionInfo) o).networkType == null
                    : this.networkType.equals(((NetworkConnectionInfo) o).networkType))
                    && (this.mobileSubtype == null
                    ? ((NetworkConnectionInfo) o).mobileSubtype == null
                    : this.mobileSubtype.equals(((NetworkConnectionInfo) o).mobileSubtype));

        }
        return true;
    }

    public int hashCode() {
        // The network type's hash, or 0 when it is null, is XORed with 1000003 and multiplied by
        // it, wrapping on int overflow, before the subtype hash is XORed in. With both fields
        // null, every instance therefore gets the same value.
        int networkHash = ((this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003) * 1000003;
        int subtypeHash = 0;
        if (this.mobileSubtype != null) {
            subtypeHash = this.mobileSubtype.hashCode();
        }
        return subtypeHash ^ networkHash;
    }

    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
