/*
 * Gson-mapped wrapper that holds one bill transaction under the JSON key "Detail".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillDetailOutput(
    @SerializedName("Detail") val detail: BillTransaction
) : PaymentTransaction() {
    override fun toString(): String = "Output(Detail=$detail)"
}
