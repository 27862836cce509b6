package unnamed

data class ReactivationInfo(
    @i55("CanRequestReactivation")
    val CanRequestReactivation: Boolean,
    @i55("Description")
    val Description: String,
    @i55("Action")
    val Action: String,
    @i55("SourcePanCount")
    val SourcePanCount: Long
) {
    /** The server lets this user ask for reactivation, so the card flow must sign in again. */
    val needsReactivation: Boolean get() = CanRequestReactivation

    /**
     * Prints all four fields under the generic "Output" label, not the class name.
     */
    override fun toString(): String =
        "Output(CanRequestReactivation=$CanRequestReactivation, Description=$Description, Action=$Action, SourcePanCount=$SourcePanCount)"
}
