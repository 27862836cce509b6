package unnamed

/**
 * Point is held as a string; the generated toString prints the class name.
 */
data class DrivingLicenseNegativePointDetail(
    @JsonName("AllowedToDrive")
    val AllowedToDrive: Boolean,
    @JsonName("Point")
    val Point: String,
    @JsonName("Rule")
    val Rule: String
)
