/*
 * Holds a bill's validation result: its amount as a Long, the Paid and ValidForPayment flags, and
 * display strings for bill type, gateway and payment status. All twenty fields are required and
 * non-null.
 */
package ir.elrira.ghabzino.model.api

data class ValidateBillOutput(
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
