package unnamed

data class OtpInput4(
    @i55("UniqueID")
    override val uniqueID: String,
    @i55("OtpCode")
    override val otpCode: String
) : OtpBase() {
    /**
     * Prints "Input" instead of the class name and includes both fields.
     */
    override fun toString(): String = "Input(UniqueID=$uniqueID, OtpCode=$otpCode)"
}
