/*
 * Nests a request holding one Value string with a response carrying amounts, bill count, fee and a
 * PaymentObject.
 */
package ir.elrira.ghabzino.model.api

class GetDepartureTaxBillReceiptInfo {
    data class Input(
        val Value: String,
    )

    data class Output(
        val Amount: Long,
        val PaymentObject: PaymentObject,
        val TotalAmount: Long,
        val TotalBillsCount: Long,
        val TotalFee: Long
    )
}
