/*
 * Requests a toll payment's history detail by its ID.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCarTollBillPaymentHistoryDetailInput(
    val ID: Long,
)
