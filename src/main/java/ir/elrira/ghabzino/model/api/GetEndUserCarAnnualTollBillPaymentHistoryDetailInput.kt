/*
 * Request holding one numeric ID, typed Long, for a detail lookup.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCarAnnualTollBillPaymentHistoryDetailInput(
    val ID: Long
)
