/*
 * Carries vehicle fields that Gson fills from JSON keys matching the property names, plus two
 * computed views for display. ExtraInfoAsListOfTitleExtraInfo turns each GroupByExtraInfo entry
 * into a TitleExtraInfo with a combined title, and HasTestText turns the boolean into one of two
 * fixed labels.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VehicleResult(
    @SerializedName("CarColor")
    val CarColor: String,
    @SerializedName("CarName")
    val CarName: String,
    @SerializedName("Chasis")
    val Chasis: String,
    @SerializedName("ExpirationDate")
    val ExpirationDate: String,
    @SerializedName("ExtraInfo")
    val ExtraInfo: List<List<SummaryItem>>?,
    @SerializedName("GroupByExtraInfo")
    val GroupByExtraInfo: List<GroupByExtraInfo>?,
    @SerializedName("HasTest")
    val HasTest: Boolean,
    @SerializedName("Result")
    val Result: String,
    @SerializedName("VIN")
    val VIN: String
) {
    val ExtraInfoAsListOfTitleExtraInfo: List<TitleExtraInfo>
        get() {
            // Recomputed on every read; a null GroupByExtraInfo gives an empty list rather than
            // null.
            return GroupByExtraInfo?.map {
                // Example: TitleKey "A" and TitleValue "B" give the title "A: B"; the entry's
                // ExtraInfo items pass through unchanged.
                TitleExtraInfo(
                    title = "${it.TitleKey}: ${it.TitleValue}",
                    items = it.ExtraInfo
                )
            } ?: listOf()
        }

    val HasTestText: String
        get() {
            return if (HasTest) "دارد" else "ندارد"
        }

    // Printed under the name "Result" rather than the class name.
    override fun toString(): String {
        return "Result(CarColor=$CarColor, CarName=$CarName, Chasis=$Chasis, ExpirationDate=$ExpirationDate, " +
            "ExtraInfo=$ExtraInfo, GroupByExtraInfo=$GroupByExtraInfo, HasTest=$HasTest, Result=$Result, VIN=$VIN)"
    }
}
