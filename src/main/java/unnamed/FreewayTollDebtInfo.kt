package unnamed

import com.google.gson.annotations.SerializedName

/** The vehicle's unpaid freeway tolls, shown like its traffic-fine debt: one row with the total. */
data class FreewayTollDebtInfo(
    @SerializedName("TotalAmount")
    val TotalAmount: String,
) : InfoItem() {
    override val title: String
        get() = "عوارض آزادراهی"

    override val dataToShow: Any
        get() = listOf(SummaryItem(key = "مبلغ بدهی", value = TotalAmount))
}
