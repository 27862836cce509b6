package unnamed

data class AmountRangeOutput(
    @i55("Coefficient")
    val coefficient: Long,
    @i55("MaximumAmount")
    val maximumAmount: Long,
    @i55("MinimumAmount")
    val minimumAmount: Long
) {
    /**
     * Printed as Output, not AmountRangeOutput, using the capitalised annotation keys.
     */
    override fun toString(): String =
        "Output(Coefficient=$coefficient, MaximumAmount=$maximumAmount, MinimumAmount=$minimumAmount)"
}
