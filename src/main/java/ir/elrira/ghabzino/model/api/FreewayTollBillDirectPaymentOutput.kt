/*
 * Holds the bills together with the payment ID, key, link and totals.
 */
package ir.elrira.ghabzino.model.api

data class FreewayTollBillDirectPaymentOutput(
    val Bills: List<Bill>,
    val PaymentID: Long,
    val PaymentKey: String,
    val PaymentLink: String,
    val TotalAmount: Long,
    val TotalBillsCount: Long
)
