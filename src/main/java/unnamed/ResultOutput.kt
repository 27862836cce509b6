package unnamed

data class ResultOutput(
    @i55("Result") val
    Result: ResultModel
) : PaymentTransaction() {

    /**
     * The explicit toString replaces the generated one and labels the value Output.
     */
    override fun toString(): String = "Output(Result=$Result)"

    data class ResultModel(
        @i55("BillImageUrl") val BillImageUrl: String,
        @i55("Inquiry") val Inquiry: Inquiry
    )
}
