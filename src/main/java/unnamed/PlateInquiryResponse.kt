/*
 * Gson model of a plate inquiry result that maps capitalised JSON keys onto lowerCamel properties
 * through SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateInquiryResponse(
    @SerializedName("Inquiry")
    val inquiry: Inquiry,
    @SerializedName("PlateHistory")
    val plateHistory: List<PlateHistoryItem>,
    @SerializedName("PlateStatus")
    val plateStatus: String,
    @SerializedName("TraceNumber")
    val traceNumber: String
) {
    /**
     * Labels each value with its JSON key name rather than its Kotlin property name.
     */
    override fun toString(): String =
        "Output(Inquiry=$inquiry, PlateHistory=$plateHistory, PlateStatus=$plateStatus, TraceNumber=$traceNumber)"
}
