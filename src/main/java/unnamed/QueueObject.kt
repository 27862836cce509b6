/*
 * Holds BillID, InquiryID, PaymentID and amount as an immutable Gson-mapped record whose JSON keys
 * match the property names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueObject(
    @SerializedName("BillID")
    val BillID: String,
    @SerializedName("InquiryID")
    val InquiryID: Long,
    @SerializedName("PaymentID")
    val PaymentID: String,
    @SerializedName("amount")
    val amount: Long,
)
