package unnamed

/** The bills of one payment with its ID, key, gateway link and totals. */
abstract class PaymentInfo {
    abstract val Bills: List<Bill2>
    abstract val PaymentID: Long
    abstract val PaymentKey: String
    abstract val PaymentLink: String
    abstract val TotalAmount: Long
    abstract val TotalBillsCount: Long
}
