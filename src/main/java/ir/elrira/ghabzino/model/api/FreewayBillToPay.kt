/*
 * Picks one freeway bill to pay by BillID; PaymentID defaults to null when it is left out.
 */
package ir.elrira.ghabzino.model.api

data class FreewayBillToPay(
    val BillID: String,
    val PaymentID: String? = null
)
