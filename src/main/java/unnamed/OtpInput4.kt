package unnamed

data class OtpInput4(
    @i55("UniqueID")
    override val UniqueID: String,
    @i55("OtpCode")
    override val OtpCode: String
) : OtpBase() {
    /**
     * Prints "Input" instead of the class name and includes both fields.
     */
    override fun toString(): String = "Input(UniqueID=$UniqueID, OtpCode=$OtpCode)"
}
