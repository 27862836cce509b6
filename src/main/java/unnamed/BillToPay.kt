package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Represents a bill that can be paid.
 *
 * @property BillID The unique identifier of the bill.
 * @property PaymentID The payment identifier associated with this bill.
 * @property amount The amount to pay for this bill.
 */
data class BillToPay(
    /**
     * The unique identifier of the bill.
     */
    @SerializedName("BillID")
    val BillID: String,

    /**
     * The payment identifier associated with this bill.
     */
    @SerializedName("PaymentID")
    val PaymentID: String,

    /**
     * The amount to pay for this bill.
     */
    @SerializedName("amount")
    val amount: Long,
)
