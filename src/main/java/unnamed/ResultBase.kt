package unnamed

/**
 * A telecom bill inquiry's answer (fixed line, MCI, MTN, Rightel): the inquiry and the bill of
 * each cycle, mid term and final term, either of which may be missing.
 */
abstract class ResultBase {
    abstract val finalTerm: CommunicationBill?
    abstract val inquiry: Inquiry
    abstract val midTerm: CommunicationBill?
}
