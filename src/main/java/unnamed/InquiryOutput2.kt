package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Fills ResponseWrapper's inquiry and result from JSON keys Inquiry and Result.
 */
data class InquiryOutput2(
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    @SerializedName("Result")
    override val result: ThirdPartyInsuranceResult
) : ResponseWrapper() {
    override fun toString(): String = "Output(Inquiry=$inquiry, Result=$result)"
}
