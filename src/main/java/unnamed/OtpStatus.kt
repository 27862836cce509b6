package unnamed

/**
 * toString prints as Output; NextOtpRequestInSeconds is a number of seconds held as a Long.
 */
public data class OtpStatus(
	@JsonName("TwoPhaseAuthentication")
	override val TwoPhaseAuthentication: Boolean,
	@JsonName("Description") override val Description: String,
	@JsonName("NextOtpRequestInSeconds") override val NextOtpRequestInSeconds: Long
) : OtpState() {
	override fun toString(): String =
		"Output(TwoPhaseAuthentication=$TwoPhaseAuthentication, Description=$Description, NextOtpRequestInSeconds=$NextOtpRequestInSeconds)"
}
