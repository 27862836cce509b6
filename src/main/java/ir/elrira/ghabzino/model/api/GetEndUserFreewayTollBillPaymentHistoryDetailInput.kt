/*
 * Wraps one Long ID as an immutable value with generated equality.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserFreewayTollBillPaymentHistoryDetailInput(
    val ID: Long,
)
