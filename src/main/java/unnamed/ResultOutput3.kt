package unnamed

data class ResultOutput3(
    @i55("Result")
    val Result: ResultModel
): PaymentTransaction() {
    /**
     * Result is printed with ResultModel's generated toString, which includes Inquiry and the
     * insurance result.
     */
    override fun toString(): String = "Output(Result=$Result)"

    data class ResultModel(
        @i55("Inquiry")
        val Inquiry: InquiryInfo,
        @i55("Result")
        val Result: ThirdPartyInsuranceResult
    )
}
