package unnamed

/**
 * Both fields override OtpBase members; toString prints Input, not OtpInput2.
 */
data class OtpInput2(
    @i55("OtpCode")
    override val OtpCode: String,
    @i55("UniqueID")
    override val UniqueID: String
) : OtpBase() {
    override fun toString(): String = "Input(OtpCode=$OtpCode, UniqueID=$UniqueID)"
}
