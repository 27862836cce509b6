/*
 * Gson-mapped payment request; only Amount, BillID and PaymentID are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentParams(
    @SerializedName("Amount") val Amount: Long?,
    @SerializedName("BillID") val BillID: String?,
    @SerializedName("Pan") val Pan: String,
    @SerializedName("PaymentID") val PaymentID: String?,
    @SerializedName("TraceNumber") val TraceNumber: String
) {
    /**
     * Prints all five fields, Pan included, and shows null fields as null.
     */
    override fun toString(): String =
        "Params(Amount=$Amount, BillID=$BillID, Pan=$Pan, PaymentID=$PaymentID, TraceNumber=$TraceNumber)"
}
