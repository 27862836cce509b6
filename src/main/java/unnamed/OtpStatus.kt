package unnamed

/**
 * toString prints as Output; NextOtpRequestInSeconds is a number of seconds held as a Long.
 */
public data class OtpStatus(
	@JsonName("TwoPhaseAuthentication")
	val TwoPhaseAuthentication: Boolean,
	@JsonName("Description") val Description: String,
	@JsonName("NextOtpRequestInSeconds") val NextOtpRequestInSeconds: Long
) {
	override fun toString(): String =
		"Output(TwoPhaseAuthentication=$TwoPhaseAuthentication, Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
}
