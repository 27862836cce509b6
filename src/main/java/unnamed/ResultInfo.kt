/*
 * Gson-mapped result holding a CertificateUrl string, printed under the label Result2.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ResultInfo(
    @SerializedName("CertificateUrl")
    val CertificateUrl: String
) {
    override fun toString(): String = "Result2(CertificateUrl=$CertificateUrl)"
}
