/*
 * Holds a Gson-mapped payment amount and its transfer result wrapper; toString prints both under
 * the Output label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentOutput2(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("PaymentObject")
    val PaymentObject: TransferResultWrapper
) {

    override fun toString(): String {
        return "Output(Amount=$Amount, PaymentObject=$PaymentObject)"
    }
}
