/*
 * Maps a vehicle record from JSON and presents it as an InfoItem: a fixed title plus a list of
 * labelled SummaryItem rows built from its fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NumberingInfo(
    @SerializedName("Color") val Color: String,
    @SerializedName("FuelType") val FuelType: String,
    @SerializedName("MaskedPlateNumber") val MaskedPlateNumber: String,
    @SerializedName("Model") val Model: String,
    @SerializedName("OwnershipChangedNumber") val OwnershipChangedNumber: String,
    @SerializedName("System") val System: String,
    @SerializedName("Tip") val Tip: String,
    @SerializedName("TruncatedChassisNumber") val TruncatedChassisNumber: String,
    @SerializedName("Type") val Type: String
) : InfoItem() {

    /**
     * Builds a new list on each read. The row order differs from the constructor's, with Type
     * placed before System and Tip, and the labels are Persian display text.
     */
    override val dataToShow: Any get() = listOf(
        SummaryItem("رنگ", Color),
        SummaryItem("نوع سوخت", FuelType),
        SummaryItem("پلاک", MaskedPlateNumber),
        SummaryItem("مدل", Model),
        SummaryItem("تعداد تغییر مالکیت", OwnershipChangedNumber),
        SummaryItem("نوع خودرو", Type),
        SummaryItem("سیستم", System),
        SummaryItem("تیپ", Tip),
        SummaryItem("شماره شاسی", TruncatedChassisNumber)
    )

    override val title: String get() = "اطلاعات وسیله نقلیه"
}
