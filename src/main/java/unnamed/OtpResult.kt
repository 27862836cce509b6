package unnamed

/**
 * Both fields are required and non-null.
 */
data class OtpResult(
    @field:i55("Description")
    val Description: String,
    @field:i55("NextOtpRequestInSeconds")
    val NextOtpRequestInSeconds: Long
) {
    /**
     * Prints under the name Output, not OtpResult.
     */
    override fun toString(): String =
        "Output(Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
}
