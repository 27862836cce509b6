/*
 * Couples an inquiry with its certificate URL result. Gson binds both, and Kotlin declares them
 * non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryResult(
    @SerializedName("Inquiry") val Inquiry: Inquiry,
    @SerializedName("Result") val Result: CertificateUrlResult
) {
    override fun toString(): String = "Result(Inquiry=$Inquiry, Result=$Result)"
}
