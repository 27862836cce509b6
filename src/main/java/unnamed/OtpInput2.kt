package unnamed

/**
 * Both fields override OtpBase members; toString prints Input, not OtpInput2.
 */
data class OtpInput2(
    @i55("OtpCode")
    override val otpCode: String,
    @i55("UniqueID")
    override val uniqueID: String
) : OtpBase() {
    override fun toString(): String = "Input(OtpCode=$otpCode, UniqueID=$uniqueID)"
}
