package unnamed

import com.google.gson.annotations.SerializedName

data class OtpOutput(
    @SerializedName("Description")
    val Description: String,
    @SerializedName("NextOtpRequestInSeconds")
    val NextOtpRequestInSeconds: Long,
    @SerializedName("TwoPhaseAuthentication")
    val TwoPhaseAuthentication: Boolean
) {
    /**
     * Prints as Output, not OtpOutput, listing all three fields in declaration order.
     */
    override fun toString() =
        "Output(Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds, TwoPhaseAuthentication=$TwoPhaseAuthentication)"
}
