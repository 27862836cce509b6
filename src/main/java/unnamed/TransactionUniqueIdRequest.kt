package unnamed

data class TransactionUniqueIdRequest(
    @JsonName("TransactionUniqueID")
    val TransactionUniqueID: String
) {
    /**
     * Labelled Input, so the text alone doesn't say which request type it is.
     */
    override fun toString(): String = "Input(TransactionUniqueID=$TransactionUniqueID)"
}
