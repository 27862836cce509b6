/*
 * Gson model of a completed payment that bundles the nested Bill and Inquiry objects with
 * bill-type display fields, a description, a note, a receipt link, shareable text and a trace
 * number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * TransactionDateTime stays a plain String, and this class does no date parsing or validation.
 */
data class PaymentObject(
    @SerializedName("Bill")
    val Bill: Bill,
    @SerializedName("BillType")
    val BillType: String,
    @SerializedName("BillTypeIcon")
    val BillTypeIcon: String,
    @SerializedName("BillTypeShowName")
    val BillTypeShowName: String,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("Inquiry")
    val Inquiry: Inquiry,
    @SerializedName("Note")
    val Note: String,
    @SerializedName("ReceiptUrl")
    val ReceiptUrl: String,
    @SerializedName("TextToShare")
    val TextToShare: String,
    @SerializedName("TraceNumber")
    val TraceNumber: String,
    @SerializedName("TransactionDateTime")
    val TransactionDateTime: String
)
