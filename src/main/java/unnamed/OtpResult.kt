/*
 * Gson-mapped reply holding a description and the "NextOtpRequestInSeconds" count as a Long;
 * toString labels it Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpResult(
    @field:SerializedName("Description")
    val Description: String,
    @field:SerializedName("NextOtpRequestInSeconds")
    val NextOtpRequestInSeconds: Long
) {
    override fun toString(): String =
        "Output(Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
}
