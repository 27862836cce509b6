package unnamed

/**
 * Unlike Banner's fields, these are non-null; Banners holds Banner entries.
 */
data class ConfigFile(
    @JsonName("CallCenterPhoneNumber") val CallCenterPhoneNumber: String,
    @JsonName("DisableUssdPayment") val DisableUssdPayment: Boolean,
    @JsonName("Banners") val Banners: List<Banner>
)
