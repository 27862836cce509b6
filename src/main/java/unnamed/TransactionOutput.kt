package unnamed

/**
 * Detail overrides the member declared by OutputBase.
 */
data class TransactionOutput(
    @JsonKey("Detail")
    override val Detail: OutputBase.DetailInfo,
) : OutputBase() {
    /**
     * Prints as "Output" with only the Detail value.
     */
    override fun toString(): String = "Output(Detail=$Detail)"
}
