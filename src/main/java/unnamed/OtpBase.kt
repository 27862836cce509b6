package unnamed

/**
 * A one-time code confirming an earlier request, named by the unique id the request was given.
 */
abstract class OtpBase {
    abstract val otpCode: String
    abstract val uniqueID: String
}
