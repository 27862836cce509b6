package unnamed

data class OtpInput3(
    @i55("OtpCode")
    override val otpCode: String,
    @i55("UniqueID")
    override val uniqueID: String
): OtpBase() {
    /**
     * Prints under the name Input, showing both OtpCode and UniqueID values.
     */
    override fun toString(): String = "Input(OtpCode=${this.otpCode}, UniqueID=${this.uniqueID})"
}
