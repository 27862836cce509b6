/*
 * Abstract base whose nullable Inquiry and Result stay null unless Gson fills them from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

abstract class InquiryResult4 {
    @SerializedName("Inquiry")
    val Inquiry: InquiryInfo? = null

    @SerializedName("Result")
    val Result: PaymentResult? = null
}
