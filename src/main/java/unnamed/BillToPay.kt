package unnamed

/**
 * Represents a bill that can be paid.
 *
 * @property BillID The unique identifier of the bill.
 * @property PaymentID The payment identifier associated with this bill.
 * @property amount The amount to pay for this bill.
 */
data class BillToPay(
    /**
     * The unique identifier of the bill.
     */
    @i55("BillID")
    val BillID: String,

    /**
     * The payment identifier associated with this bill.
     */
    @i55("PaymentID")
    val PaymentID: String,

    /**
     * The amount to pay for this bill.
     */
    @i55("amount")
    val amount: Long,
)
