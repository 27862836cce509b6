/*
 * Holds a bill's identifier, payment identifier and amount for payment.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

data class BillToPay(val BillID: String, val PaymentID: String, val amount: Long)
