/*
 * Gson-mapped response holding one Detail under "Detail", typed as PaymentTransaction.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentDetailResponse(
    @SerializedName("Detail") val detail: Detail
) : PaymentTransaction() {
    override fun toString(): String = "Output(Detail=$detail)"
}
