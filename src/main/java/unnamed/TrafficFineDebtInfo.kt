/*
 * Turns a traffic fine debt total parsed from JSON into an InfoItem for display.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrafficFineDebtInfo(
    @SerializedName("TotalAmount")
    val TotalAmount: String,
) : InfoItem() {
    override val title: String
        get() = "خلافی خودرو"
    /**
     * Wraps the raw string total in a one-element SummaryItem list with a fixed label.
     */
    override val dataToShow: Any
        get() = listOf(
            SummaryItem(
                key = "مبلغ بدهی",
                value = TotalAmount
            )
        )
}
