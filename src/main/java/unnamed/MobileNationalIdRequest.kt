package unnamed

/**
 * Both values travel in the single MobileNumberAndNationalID string.
 */
data class MobileNationalIdRequest(
    @i55("MobileNumberAndNationalID")
    val MobileNumberAndNationalID: String,
)
