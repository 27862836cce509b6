package unnamed

/**
 * Only Pan and TraceNumber are non-null. The other three fields may be absent.
 */
data class PaymentParams(
    @JsonName("Amount") val Amount: Long?,
    @JsonName("BillID") val BillID: String?,
    @JsonName("Pan") val Pan: String,
    @JsonName("PaymentID") val PaymentID: String?,
    @JsonName("TraceNumber") val TraceNumber: String
) {
    override fun toString(): String =
        "Params(Amount=$Amount, BillID=$BillID, Pan=$Pan, PaymentID=$PaymentID, TraceNumber=$TraceNumber)"
}
