package unnamed

/** A bill inquiry's answer: the bill and the inquiry that found it. */
abstract class BillOutputBase {
    abstract val Bill: FullBill
    abstract val Inquiry: Inquiry
}
