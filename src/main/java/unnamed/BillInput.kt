package unnamed

/**
 * toString prints "Input" rather than the class name, with Body in full.
 */
data class BillInput(
    @JsonKey("Bill") val Bill: BillIdentifier,
    @JsonKey("Body") val Body: String,
) {
    override fun toString(): String = "Input(Bill=$Bill, Body=$Body)"
}
