/*
 * Holds one bill settlement as Gson reads it from capitalized JSON keys; HistoryID may be absent
 * and then defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillSettlementSaveData(
    @SerializedName("BillID") val BillID: String,
    @SerializedName("PaymentID") val PaymentID: String,
    @SerializedName("InquiryID") val InquiryID: Long,
    @SerializedName("HistoryID") val HistoryID: Long? = null,
    @SerializedName("Amount") val Amount: Long,
    @SerializedName("isFromInquiry") val isFromInquiry: Boolean,
    @SerializedName("ProductEventName") val ProductEventName: String,

    ) {
    /**
     * Rebuilt on each read from BillID, PaymentID and Amount only.
     */
    val billToPay: BillToPay
        get() = BillToPay(BillID, PaymentID, Amount)
}
