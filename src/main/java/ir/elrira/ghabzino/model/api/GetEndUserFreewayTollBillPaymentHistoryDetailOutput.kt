/*
 * Groups one payment object with four Long amount and count totals.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserFreewayTollBillPaymentHistoryDetailOutput(
    val PaymentObject: FreewayPaymentObject,
    val Amount: Long,
    val TotalFee: Long,
    val TotalAmount: Long,
    val TotalBillsCount: Long,
)
