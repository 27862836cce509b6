/*
 * Gson-mapped result holding a bill image URL plus a bill and an inquiry, the latter two
 * overriding members of BillOutputBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillOutput(
    @SerializedName("BillImageUrl")
    val BillImageUrl: String,
    @SerializedName("Bill")
    override val Bill: FullBill,
    @SerializedName("Inquiry")
    override val Inquiry: Inquiry
) : BillOutputBase() {

    override fun toString(): String {
        return "Output(BillImageUrl=$BillImageUrl, Bill=$Bill, Inquiry=$Inquiry)"
    }
}
