package unnamed

data class ResultOutput2(
    @JsonName("Result")
    val result: BillInquiryOutput4,
) : PaymentTransaction() {
    /**
     * Prints under the label Output, with Result named by its JSON key.
     */
    override fun toString(): String = "Output(Result=$result)"
}

typealias MciExtendedBillInquiryHistoryDetailOutput = ResultOutput2
