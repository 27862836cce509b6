/*
 * Holds the request and response shapes for validating a bill: Input carries the two identifiers,
 * and Output returns the amount, type, gateway and payment state for that pair.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class ValidateBill {
    data class Input(
        val BillID: String ,
        val PaymentID:String
    )

    /**
     * The suppression silences naming-convention warnings for the capitalized property names.
     */
    @Suppress("PropertyName")
    data class Output(
        val Amount: Long,
        val BillID: String,
        val BillType: String,
        val BillTypeIcon: String,
        val BillTypeShowName: String,
        val Description: String,
        val ExtraInfo: String,
        val GatewayType: String,
        val GatewayTypeIcon: String,
        val GatewayTypeShowName: String,
        val Note: String,
        val Paid: Boolean,
        val PaymentID: String,
        val PaymentStatus: String,
        val PaymentStatusShowName: String,
        val RecordNumber: String,
        val TraceNumber: String,
        val TransactionDateTime: String,
        val USSDCode: String,
        val ValidForPayment: Boolean
    )
}
