/*
 * Nests one call's shapes: a list of items sent, bills and totals returned.
 */
package ir.elrira.ghabzino.model.api

class ReportNewDepartureTaxPayment {
    /**
     * Extending ArrayList makes Input itself a plain list of items.
     */
    class Input : ArrayList<InputItem>()

    data class InputItem(val MobileNumber: String, val NationalID: String, val ServiceTypeID: Long)

    data class Output(
        val Bills: List<Bill>,
        val PaymentID: Long,
        val PaymentKey: String,
        val PaymentLink: String,
        val TotalAmount: Long,
        val TotalBillsCount: Long
    )
}
