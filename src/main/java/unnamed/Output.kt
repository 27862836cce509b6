package unnamed

/**
 * JSON keys match property names exactly, capital first letters included; every field overrides
 * PaymentInfo.
 */
data class Output(
    @JsonFieldName("Bills")
    override val Bills: List<Bill2>,
    @JsonFieldName("PaymentID")
    override val PaymentID: Long,
    @JsonFieldName("PaymentKey")
    override val PaymentKey: String,
    @JsonFieldName("PaymentLink")
    override val PaymentLink: String,
    @JsonFieldName("TotalAmount")
    override val TotalAmount: Long,
    @JsonFieldName("TotalBillsCount")
    override val TotalBillsCount: Long
) : PaymentInfo()
