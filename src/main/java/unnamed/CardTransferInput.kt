package unnamed

data class CardTransferInput(
    @i55("Amount")
    val Amount: Long,
    @i55("Description")
    val Description: String,
    @i55("DestinationPan")
    val DestinationPan: String,
    @i55("SourceCardID")
    val SourceCardID: Long
) {
    /**
     * Prints as Input(...), like the other request classes here, not CardTransferInput.
     */
    override fun toString(): String =
        "Input(Amount=$Amount, Description=$Description, DestinationPan=$DestinationPan, SourceCardID=$SourceCardID)"
}
