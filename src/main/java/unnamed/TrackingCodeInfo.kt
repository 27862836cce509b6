/*
 * Shows a tracking code as an InfoItem row with an empty title and type 3.
 */
package unnamed

data class TrackingCodeInfo(
    val TrackingCode: String
) : InfoItem() {
    override val title: String
        get() = ""
    override val type: Int
        get() = 3
    /**
     * Builds a new SummaryItem on each read, with valueWithLeftGravity set.
     */
    override val dataToShow: Any
        get() = SummaryItem(
            key = "کد پیگیری", value = TrackingCode, valueWithLeftGravity = true
        )
}
