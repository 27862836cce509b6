/*
 * Gson-mapped response whose Result object pairs an Inquiry with a FullBill, read from keys
 * Inquiry and Bill.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ResultOutput4(
    @SerializedName("Result")
    val Result: ResultModel
) {
    override fun toString() = "Output(Result=$Result)"

    data class ResultModel(
        @SerializedName("Inquiry")
        val Inquiry: Inquiry,
        @SerializedName("Bill")
        val Bill: FullBill
    )
}
