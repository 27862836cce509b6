/*
 * Wraps one car tax inquiry history detail as an OutputBase2, read by Gson from the Detail key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DetailOutput(
    @SerializedName("Detail") override val detail: OutputBase2.CarTaxInquiryHistoryDetail
) : OutputBase2() {
    override fun toString(): String = "Output(Detail=$detail)"
}
