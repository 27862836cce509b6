/*
 * Gson response model that wraps a car tax inquiry history detail as an OutputBase2 subtype.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionOutput(
    @SerializedName("Detail")
    override val detail: OutputBase2.CarTaxInquiryHistoryDetail,
) : OutputBase2() {
    override fun toString(): String = "Output(Detail=$detail)"
}
