package unnamed

data class ResultOutput3(
    @i55("Result")
    val result: ResultModel
): PaymentTransaction() {
    /**
     * Result is printed with ResultModel's generated toString, which includes Inquiry and the
     * insurance result.
     */
    override fun toString(): String = "Output(Result=$result)"

    data class ResultModel(
        @i55("Inquiry")
        val inquiry: InquiryInfo,
        @i55("Result")
        val result: ThirdPartyInsuranceResult
    )
}
