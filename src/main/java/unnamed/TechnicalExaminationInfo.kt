/*
 * An InfoItem for display with a fixed Persian title. dataToShow builds a new list of three
 * SummaryItem label–value pairs from the Gson-mapped fields, in the order end date, test type and
 * status.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TechnicalExaminationInfo(
    @SerializedName("ExpiredDateTime")
    val ExpiredDateTime: String,
    @SerializedName("TestType")
    val TestType: String,
    @SerializedName("ValidTestStatus")
    val ValidTestStatus: String
) : InfoItem() {
    override val title: String get() {
        return "معاینه فنی"
    }

    override val dataToShow: Any get() {
        return listOf(
            SummaryItem("تاریخ پایان", ExpiredDateTime),
            SummaryItem("نوع تست", TestType),
            SummaryItem("توضیحات", ValidTestStatus)
        )
    }

    override fun toString(): String {
        return "TechnicalExaminationInfo(ExpiredDateTime=$ExpiredDateTime, TestType=$TestType, ValidTestStatus=$ValidTestStatus)"
    }

}
