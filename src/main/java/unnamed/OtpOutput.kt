/*
 * Maps an OTP-request response from its JSON keys to Kotlin properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpOutput(
    @SerializedName("Description")
    val description: String,
    @SerializedName("NextOtpRequestInSeconds")
    val nextOtpRequestInSeconds: Long,
    @SerializedName("TwoPhaseAuthentication")
    val twoPhaseAuthentication: Boolean
) {
    /**
     * Replaces the generated toString, printing each field under its JSON key name and the label
     * Output.
     */
    override fun toString() =
        "Output(Description=$description, NextOtpRequestInSeconds=$nextOtpRequestInSeconds, TwoPhaseAuthentication=$twoPhaseAuthentication)"
}
