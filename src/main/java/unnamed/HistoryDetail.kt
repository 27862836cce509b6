/*
 * Gson-mapped history entry: a numeric ID and a nullable inquiry type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HistoryDetail(
    @SerializedName("HistoryID")
    val HistoryID: Long,
    @SerializedName("InquiryType")
    val InquiryType: String?
)
