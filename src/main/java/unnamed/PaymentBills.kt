/*
 * Gson-mapped payment summary whose bills list holds untyped entries beside nullable payment
 * identifiers and totals. Because every parameter has a default, PaymentBills() yields an empty
 * list and all nulls.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentBills(
    @field:SerializedName("Bills")
    val Bills: ArrayList<Any> = arrayListOf(),
    @field:SerializedName("PaymentID")
    val PaymentID: Int? = null,
    @field:SerializedName("PaymentKey")
    val PaymentKey: String? = null,
    @field:SerializedName("PaymentLink")
    val PaymentLink: String? = null,
    @field:SerializedName("TotalAmount")
    val TotalAmount: Int? = null,
    @field:SerializedName("TotalBillsCount")
    val TotalBillsCount: Int? = null
) {
    override fun toString(): String =
        "Output(Bills=$Bills, PaymentID=$PaymentID, PaymentKey=$PaymentKey, PaymentLink=$PaymentLink, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount)"
}
