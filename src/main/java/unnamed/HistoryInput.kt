/*
 * Holds one history ID that Gson reads and writes under the key HistoryID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HistoryInput(
    @SerializedName("HistoryID")
    val HistoryID: Long
) {
    override fun toString() = "Input(HistoryID=$HistoryID)"
}
