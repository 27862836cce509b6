package unnamed

data class TaxListItem(
    @i55("Amount")
    val Amount: String,
    @i55("SuspendStatus")
    val SuspendStatus: String,
    @i55("Title")
    val Title: String
) {
    /**
     * Prints with the label "TaxList" rather than the class name, listing all three fields.
     */
    override fun toString(): String =
        "TaxList(Amount=$Amount, SuspendStatus=$SuspendStatus, Title=$Title)"
}
