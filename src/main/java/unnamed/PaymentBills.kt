package unnamed

/**
 * Every field is optional; Bills defaults to an empty list, so it is never null.
 */
data class PaymentBills(
    @field:i55("Bills")
    val Bills: ArrayList<Any> = arrayListOf(),
    @field:i55("PaymentID")
    val PaymentID: Int? = null,
    @field:i55("PaymentKey")
    val PaymentKey: String? = null,
    @field:i55("PaymentLink")
    val PaymentLink: String? = null,
    @field:i55("TotalAmount")
    val TotalAmount: Int? = null,
    @field:i55("TotalBillsCount")
    val TotalBillsCount: Int? = null
) {
    /**
     * Prints under the name Output, not PaymentBills.
     */
    override fun toString(): String =
        "Output(Bills=$Bills, PaymentID=$PaymentID, PaymentKey=$PaymentKey, PaymentLink=$PaymentLink, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
}
