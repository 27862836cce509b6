/*
 * Gson model for a pass record. It holds seven string fields named exactly as their JSON keys,
 * plus two nested PassportInfo objects read from EPass and Ziarati.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PassDetail(
    @SerializedName("ExpirationDateTime")
    val ExpirationDateTime: String,
    @SerializedName("IssueDateTime")
    val IssueDateTime: String,
    @SerializedName("Number")
    val Number: String,
    @SerializedName("PostalBarcode")
    val PostalBarcode: String,
    @SerializedName("RequestDateTime")
    val RequestDateTime: String,
    @SerializedName("RequestStatus")
    val RequestStatus: String,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("EPass")
    val ePass: PassportInfo,
    @SerializedName("Ziarati")
    val ziarati: PassportInfo,
) {
    /**
     * toString prints the class as Detail, and the nested PassportInfo values appear through their
     * own toString.
     */
    override fun toString(): String =
        "Detail(ExpirationDateTime=$ExpirationDateTime, IssueDateTime=$IssueDateTime, Number=$Number, " +
            "PostalBarcode=$PostalBarcode, RequestDateTime=$RequestDateTime, RequestStatus=$RequestStatus, " +
            "Status=$Status, EPass=$ePass, Ziarati=$ziarati)"
}
