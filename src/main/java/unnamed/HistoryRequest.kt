package unnamed

import com.google.gson.annotations.SerializedName

// فهرست جزئیات تاریخچه
data class HistoryRequest(
    @SerializedName("HistoryDetails") val historyDetails: List<HistoryDetail>
) {
    // نام نوع در خروجی متنی Input است
    override fun toString(): String = "Input(HistoryDetails=$historyDetails)"
}
