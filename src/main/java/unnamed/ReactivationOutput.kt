package unnamed

data class ReactivationOutput(
    @JsonName("ReactivationLink") val ReactivationLink: String,
    @JsonName("TransactionID") val TransactionID: String
) {
    /**
     * Labelled "Output" rather than the class name; both fields print in full.
     */
    override fun toString(): String {
        return "Output(ReactivationLink=${ReactivationLink}, TransactionID=${TransactionID})"
    }
}
