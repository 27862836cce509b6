package unnamed

data class PaymentInput internal constructor(
    @JsonKey(value = "Amount")
    val amount: Long,
    @JsonKey(value = "Body")
    val body: String
) {
    /**
     * The text names the type Input and includes the amount and the whole body.
     */
    override fun toString(): String = "Input(Amount=$amount, Body=$body)"
}
