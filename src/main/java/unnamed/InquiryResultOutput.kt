/*
 * Gson model pairing an Inquiry with its ThirdPartyInsuranceResult, exposed through the overridden
 * members of ThirdPartyInsuranceInquiryOutput.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryResultOutput(
    @SerializedName("Inquiry")
    override val Inquiry: Inquiry,
    @SerializedName("Result")
    override val Result: ThirdPartyInsuranceResult
) : ThirdPartyInsuranceInquiryOutput() {
    override fun toString(): String {
        return "Output(Inquiry=$Inquiry, Result=$Result)"
    }
}
