package unnamed

/**
 * Keys mix capitalised names with lowercase amount; keep each exactly as written.
 */
data class QueueObject(
    @i55("BillID")
    val BillID: String,
    @i55("InquiryID")
    val InquiryID: Long,
    @i55("PaymentID")
    val PaymentID: String,
    @i55("amount")
    val amount: Long,
)
