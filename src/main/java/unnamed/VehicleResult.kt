package unnamed

data class VehicleResult(
    @i55("CarColor")
    val CarColor: String,
    @i55("CarName")
    val CarName: String,
    @i55("Chasis")
    val Chasis: String,
    @i55("ExpirationDate")
    val ExpirationDate: String,
    @i55("ExtraInfo")
    val ExtraInfo: List<List<SummaryItem>>?,
    @i55("GroupByExtraInfo")
    val GroupByExtraInfo: List<GroupByExtraInfo>?,
    @i55("HasTest")
    val HasTest: Boolean,
    @i55("Result")
    val Result: String,
    @i55("VIN")
    val VIN: String
) {
    /**
     * Recomputed on every read. A null GroupByExtraInfo yields an empty list, never null. Example:
     * titleKey "Model" and titleValue "2020" give the title "Model: 2020".
     */
    val ExtraInfoAsListOfTitleExtraInfo: List<TitleExtraInfo>
        get() {
            return GroupByExtraInfo?.map {
                TitleExtraInfo(
                    title = "${it.TitleKey}: ${it.TitleValue}",
                    items = it.ExtraInfo
                )
            } ?: listOf()
        }

    val HasTestText: String
        get() {
            // Fixed display text for HasTest, one string for each value.
            return if (HasTest) "دارد" else "ندارد"
        }

    // Printed under the name "Result" rather than the class name.
    override fun toString(): String {
        return "Result(CarColor=$CarColor, CarName=$CarName, Chasis=$Chasis, ExpirationDate=$ExpirationDate, " +
            "ExtraInfo=$ExtraInfo, GroupByExtraInfo=$GroupByExtraInfo, HasTest=$HasTest, Result=$Result, VIN=$VIN)"
    }
}
