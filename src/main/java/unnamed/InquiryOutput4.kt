/*
 * Gson response that pairs certificate details with an Inquiry object, and a typealias lets
 * callers refer to it by a second name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryOutput4(
    @SerializedName("Detail")
    val Detail: DetailModel,
    @SerializedName("Inquiry")
    val Inquiry: Inquiry
) {
    /**
     * Dates and statuses stay raw strings; only HasCertificate is parsed as a Boolean.
     */
    data class DetailModel(
        @SerializedName("CertificateExpireDate")
        val CertificateExpireDate: String,
        @SerializedName("CertificateStatus")
        val CertificateStatus: String,
        @SerializedName("HasCertificate")
        val HasCertificate: Boolean,
        @SerializedName("TestType")
        val TestType: String
    )

    override fun toString(): String = "Output(Detail=$Detail, Inquiry=$Inquiry)"
}

typealias TechnicalExaminationCertificateByVinOutput = InquiryOutput4
