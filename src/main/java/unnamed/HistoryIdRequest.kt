/*
 * Request body carrying one Long history ID under the JSON key "HistoryID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HistoryIdRequest(
    @SerializedName("HistoryID")
    val HistoryID: Long,
)
