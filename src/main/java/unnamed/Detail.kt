/*
 * Describes one detail entry read through Gson. It carries an amount, a date-time string with its
 * own format string, a CertificateResult, and title and type fields with an icon and display name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("Amount")
    val Amount: Int,
    @SerializedName("DateTime")
    val DateTime: String,
    @SerializedName("DateTimeFormat")
    val DateTimeFormat: String,
    @SerializedName("Result")
    val Result: CertificateResult,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("TypeIcon")
    val TypeIcon: String,
    @SerializedName("TypeShowName")
    val TypeShowName: String,
    @SerializedName("UniqueID")
    val UniqueID: String,
)
