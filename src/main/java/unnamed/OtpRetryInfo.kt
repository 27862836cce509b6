/*
 * Gson-mapped response holding a description and a wait in seconds stored as
 * NextOtpRequestInSeconds.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpRetryInfo(
        @SerializedName("Description")
        val Description: String,
        @SerializedName("NextOtpRequestInSeconds")
        val NextOtpRequestInSeconds: Long
) {
    /**
     * Labels the text Output, not the class name.
     */
    override fun toString(): String {
        return "Output(Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
    }
}
