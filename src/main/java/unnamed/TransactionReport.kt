package unnamed

data class TransactionReport(
    @i55("Amount")
    val Amount: Long,
    @i55("DateTime")
    val DateTime: String,
    @i55("DateTimeFormat")
    val DateTimeFormat: String,
    @i55("Status")
    val Status: String,
    @i55("StatusShowName")
    val StatusShowName: String,
    @i55("Title")
    val Title: String,
    @i55("Type")
    val Type: String,
    @i55("TypeIcon")
    val TypeIcon: String,
    @i55("TypeShowName")
    val TypeShowName: String,
    @i55("UniqueID")
    val UniqueID: String
) {
    /**
     * Text of DateTime before the first space, e.g. "A B" gives "A"; empty if nothing is found.
     */
    val date: String
        get() = firstItem(splitOn(DateTime, " ")).orEmpty()

    override fun toString(): String {
        return "TransactionReports(Amount=$Amount, DateTime=$DateTime, DateTimeFormat=$DateTimeFormat, Status=$Status, StatusShowName=$StatusShowName, Title=$Title, Type=$Type, TypeIcon=$TypeIcon, TypeShowName=$TypeShowName, UniqueID=$UniqueID)"
    }
}
