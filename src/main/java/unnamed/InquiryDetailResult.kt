package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryDetailResult(
    @SerializedName("Inquiry") val inquiry: Inquiry,
    @SerializedName("Result") val result: DescriptionOutput2
) {
    /**
     * Nests the toString output of Inquiry and the Result.
     */
    override fun toString(): String =
        "DetailResult(Inquiry=$inquiry, Result=$result)"
}
