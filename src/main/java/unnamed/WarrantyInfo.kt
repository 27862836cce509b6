/*
 * Gson-mapped warranty record that plugs into InfoItem: all nine JSON strings are stored
 * unchanged. The title and dataToShow overrides then turn them into a fixed heading and labelled
 * rows for display.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WarrantyInfo(
    @SerializedName("EndDate")
    val EndDate: String,
    @SerializedName("Km")
    val Km: String,
    @SerializedName("LastDateService")
    val LastDateService: String,
    @SerializedName("ReplacedBodyStatus")
    val ReplacedBodyStatus: String,
    @SerializedName("ReplacedCarRoomStatus")
    val ReplacedCarRoomStatus: String,
    @SerializedName("ReplacedGearBoxStatus")
    val ReplacedGearBoxStatus: String,
    @SerializedName("ReplacedMotorStatus")
    val ReplacedMotorStatus: String,
    @SerializedName("StartDate")
    val StartDate: String,
    @SerializedName("StatusName")
    val StatusName: String,
) : InfoItem() {
    /**
     * A custom getter with a fixed Persian label, so this value never depends on the JSON.
     */
    override val title get() = "گارانتی خودرو"
    /**
     * Builds a new list on every access and pairs each of the nine properties with a Persian
     * label. The display order differs from the constructor order, with StartDate shown before
     * EndDate and StatusName last.
     */
    override val dataToShow get() = listOf(
        DisplayField("کارکرد در آخرین مراجعه", Km),
        DisplayField("تاریخ آخرین مراجعه", LastDateService),
        DisplayField("وضعیت تعویض بدنه", ReplacedBodyStatus),
        DisplayField("وضعیت تعویض اتاق", ReplacedCarRoomStatus),
        DisplayField("وضعیت تعویض گیربکس", ReplacedGearBoxStatus),
        DisplayField("وضعیت تعویض موتور", ReplacedMotorStatus),
        DisplayField("تاریخ شروع", StartDate),
        DisplayField("تاریخ پایان", EndDate),
        DisplayField("وضعیت گارانتی", StatusName),
    )
}
