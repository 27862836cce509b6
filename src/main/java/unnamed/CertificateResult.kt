/*
 * Holds a certificate URL and its InquiryInfo, each mapped by Gson to the key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CertificateResult(
    @SerializedName("CertificateUrl")
    val CertificateUrl: String,
    @SerializedName("Inquiry")
    val Inquiry: InquiryInfo
)
