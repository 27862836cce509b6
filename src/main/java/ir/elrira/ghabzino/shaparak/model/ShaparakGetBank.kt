/*
 * Describes one bank: its ID, display names, icon, optional PAN prefix codes and one OTP regex
 * string per operation type.
 */
package ir.elrira.ghabzino.shaparak.model

data class ShaparakGetBank(
    val Code: List<String>?,
    val ID: Long,
    val Icon: String,
    val Name: String,
    val ShowName: String,
    val CardTransferOtpCodeRegex:String,
    val PurchaseOtpCodeRegex:String,
    val BillPaymentOtpCodeRegex:String
)
