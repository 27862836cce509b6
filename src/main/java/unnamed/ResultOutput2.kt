/*
 * Gson-mapped wrapper carrying one bill inquiry result under the Result key, as a
 * PaymentTransaction.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ResultOutput2(
    @SerializedName("Result")
    val result: BillInquiryOutput4,
) : PaymentTransaction() {
    override fun toString(): String = "Output(Result=$result)"
}

typealias MciExtendedBillInquiryHistoryDetailOutput = ResultOutput2
