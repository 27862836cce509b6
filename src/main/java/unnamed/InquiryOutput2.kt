/*
 * Holds an inquiry and a third-party insurance result, read from the JSON keys "Inquiry" and
 * "Result".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryOutput2(
    @SerializedName("Inquiry")
    @JvmField val inquiry: Inquiry,
    @SerializedName("Result")
    @JvmField val result: ThirdPartyInsuranceResult
) : ResponseWrapper() {
    override fun getInquiry(): Inquiry = inquiry
    override fun getResult(): ThirdPartyInsuranceResult = result

    /**
     * Prints as "Output(...)" in place of the data-class default.
     */
    override fun toString(): String = "Output(Inquiry=$inquiry, Result=$result)"
}
