/*
 * Carries three values that Gson maps to and from the JSON keys BillID, InquiryID and PaymentID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput3
    (
    @SerializedName("BillID") val billID: String,
    @SerializedName("InquiryID") val inquiryID: Long,
    @SerializedName("PaymentID") val paymentID: String
) {
    // The label is Input rather than the class name.
    override fun toString(): String =
        "Input(BillID=$billID, InquiryID=$inquiryID, PaymentID=$paymentID)"
}
