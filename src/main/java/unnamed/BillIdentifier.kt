/*
 * Gson-mapped pair of bill and payment identifiers whose JSON keys match the property names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillIdentifier(
    @SerializedName("BillID")
    val BillID: String,
    @SerializedName("PaymentID")
    val PaymentID: String
) {
    override fun toString(): String {
        return "Bill(BillID=$BillID, PaymentID=$PaymentID)"
    }

}
