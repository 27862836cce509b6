/*
 * Contract for direct-payment responses, so callers can read bills, payment link and totals
 * without knowing the concrete Output class.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

abstract class FreewayTollBillDirectPaymentOutput {
    abstract val Bills: List<Bill>
    abstract val PaymentID: Long
    abstract val PaymentKey: String
    abstract val PaymentLink: String
    abstract val TotalAmount: Long
    abstract val TotalBillsCount: Long
}
