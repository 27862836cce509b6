package unnamed

import com.google.gson.annotations.SerializedName

data class ResultOutput(
    @SerializedName("Result") val
    result: ResultModel
) : PaymentTransaction() {

    /**
     * The explicit toString replaces the generated one and labels the value Output.
     */
    override fun toString(): String = "Output(Result=$result)"

    data class ResultModel(
        @SerializedName("BillImageUrl") val billImageUrl: String,
        @SerializedName("Inquiry") val inquiry: Inquiry
    )
}

/** The bill-image detail: the image link and its inquiry under "Result". */
typealias GetEndUserBillImageInquiryHistoryDetailOutput = ResultOutput
