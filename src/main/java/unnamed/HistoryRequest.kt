package unnamed

import com.google.gson.annotations.SerializedName

// فهرست جزئیات تاریخچه
data class HistoryDetail(
    @SerializedName("HistoryDetails") val historyDetails: List<HistoryDetailItem>
) {
    // نام نوع در خروجی متنی Input است
    override fun toString(): String = "Input(HistoryDetails=$historyDetails)"
}
