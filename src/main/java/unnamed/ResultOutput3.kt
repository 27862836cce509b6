/*
 * Payment result that Gson maps from JSON: the outer "Result" key holds a nested object with its
 * own "Inquiry" and "Result" keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ResultOutput3(
    @SerializedName("Result")
    val result: ResultModel
): PaymentTransaction() {
    override fun toString(): String = "Output(Result=$result)"

    data class ResultModel(
        @SerializedName("Inquiry")
        val inquiry: InquiryInfo,
        @SerializedName("Result")
        val result: ThirdPartyInsuranceResult
    )
}
