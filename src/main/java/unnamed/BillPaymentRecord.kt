/*
 * Models one bill-payment record that Gson maps from JSON keys written in PascalCase, such as
 * "BillID" or "USSDCode", onto camel-case Kotlin properties. Each property carries its own
 * SerializedName, so renaming a Kotlin property does not change the JSON key. The class also fills
 * the four settlement properties that PayableItem requires, so the record can stand wherever a
 * PayableItem is expected.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Amount is a Long, and the date-time and status values stay as raw strings with no parsing. The
 * "ShowName" and "Icon" fields sit beside their code values, as in BillType and BillTypeShowName.
 */
data class BillPaymentRecord(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("BillID") val billID: String,
    @SerializedName("BillType") val billType: String,
    @SerializedName("BillTypeIcon") val billTypeIcon: String,
    @SerializedName("BillTypeShowName") val billTypeShowName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("ExtraInfo") val extraInfo: String,
    @SerializedName("GatewayType") val gatewayType: String,
    @SerializedName("GatewayTypeIcon") val gatewayTypeIcon: String,
    @SerializedName("GatewayTypeShowName") val gatewayTypeShowName: String,
    @SerializedName("Note") val note: String,
    @SerializedName("Paid") val paid: Boolean,
    @SerializedName("PaymentID") val paymentID: String,
    @SerializedName("PaymentStatus") val paymentStatus: String,
    @SerializedName("PaymentStatusShowName") val paymentStatusShowName: String,
    @SerializedName("RecordNumber") val recordNumber: String,
    @SerializedName("TraceNumber") val traceNumber: String,
    @SerializedName("TransactionDateTime") val transactionDateTime: String,
    @SerializedName("USSDCode") val USSDCode: String,
    @SerializedName("ValidForPayment") val validForPayment: Boolean,
    @SerializedName("Settled") override val settled: Boolean,
    @SerializedName("SettlementStatus") override val settlementStatus: String,
    @SerializedName("SettlementStatusShowName") override val settlementStatusShowName: String,
    @SerializedName("ValidForSettlement") override val validForSettlement: Boolean
) : PayableItem {
    // Replaces the data-class toString. It prints an "Output(" prefix and labels each value with
    // its JSON key, such as BillID, rather than the Kotlin name. Any property added later must
    // also be added here, or it will not be printed.
    override fun toString(): String =
        "Output(Amount=$amount, BillID=$billID, BillType=$billType, BillTypeIcon=$billTypeIcon" +
            ", BillTypeShowName=$billTypeShowName, Description=$description, ExtraInfo=$extraInfo" +
            ", GatewayType=$gatewayType, GatewayTypeIcon=$gatewayTypeIcon" +
            ", GatewayTypeShowName=$gatewayTypeShowName, Note=$note, Paid=$paid, PaymentID=$paymentID" +
            ", PaymentStatus=$paymentStatus, PaymentStatusShowName=$paymentStatusShowName" +
            ", RecordNumber=$recordNumber, TraceNumber=$traceNumber, TransactionDateTime=$transactionDateTime" +
            ", USSDCode=$USSDCode, ValidForPayment=$validForPayment, Settled=$settled" +
            ", SettlementStatus=$settlementStatus, SettlementStatusShowName=$settlementStatusShowName" +
            ", ValidForSettlement=$validForSettlement)"
}
