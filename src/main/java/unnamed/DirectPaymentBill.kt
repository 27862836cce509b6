package unnamed

/**
 * PaymentID is a String here, though PaymentQueueInfo holds it as Long.
 */
data class DirectPaymentBill(
    @i55("BillID") val BillID: String,
    @i55("PaymentID") val PaymentID: String
)
