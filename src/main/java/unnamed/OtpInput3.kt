package unnamed

data class OtpInput3(
    @i55("OtpCode")
    override val OtpCode: String,
    @i55("UniqueID")
    override val UniqueID: String
): OtpBase() {
    /**
     * Prints under the name Input, showing both OtpCode and UniqueID values.
     */
    override fun toString(): String = "Input(OtpCode=${this.OtpCode}, UniqueID=${this.UniqueID})"
}
