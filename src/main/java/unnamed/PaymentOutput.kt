package unnamed

data class PaymentOutput internal constructor(
    @JsonKey(value = "PaymentKey")
    override val paymentKey: String,
    @JsonKey(value = "Rrn")
    override val rrn: String?
) : PaymentBase() {
    /**
     * The text names the type Output. A null rrn prints as "null".
     */
    override fun toString(): String = "Output(PaymentKey=$paymentKey, Rrn=$rrn)"
}
