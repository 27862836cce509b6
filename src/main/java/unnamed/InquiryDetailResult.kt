package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryDetailResult(
    @SerializedName("Inquiry") val inquiry: Inquiry,
    @SerializedName("Result") val result: ResultStatus
) {
    /**
     * Nests the toString output of Inquiry and ResultStatus.
     */
    override fun toString(): String =
        "DetailResult(Inquiry=$inquiry, Result=$result)"
}
