package unnamed

data class ResultOutput(
    @i55("Result") val
    result: ResultModel
) : PaymentTransaction() {

    /**
     * The explicit toString replaces the generated one and labels the value Output.
     */
    override fun toString(): String = "Output(Result=$result)"

    data class ResultModel(
        @i55("BillImageUrl") val billImageUrl: String,
        @i55("Inquiry") val inquiry: Inquiry
    )
}

/** The bill-image detail: the image link and its inquiry under "Result". */
typealias GetEndUserBillImageInquiryHistoryDetailOutput = ResultOutput
