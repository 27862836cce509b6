/*
 * Gson-mapped OTP status telling whether two-phase authentication applies, with a description and
 * the wait before another OTP may be requested.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class OtpStatus(
	@SerializedName("TwoPhaseAuthentication")
	val TwoPhaseAuthentication: Boolean,
	@SerializedName("Description") val Description: String,
	@SerializedName("NextOtpRequestInSeconds") val NextOtpRequestInSeconds: Long
) {
	/**
	 * Replaces the data-class default, so the printed label reads Output, not OtpStatus.
	 */
	override fun toString(): String =
		"Output(TwoPhaseAuthentication=$TwoPhaseAuthentication, Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
}
