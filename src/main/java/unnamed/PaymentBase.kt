package unnamed

/** A payment's answer: its key and the bank's reference number (Rrn), which may be missing. */
abstract class PaymentBase {
    abstract val paymentKey: String
    abstract val rrn: String?
}
