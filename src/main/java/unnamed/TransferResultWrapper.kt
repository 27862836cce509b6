package unnamed

import com.google.gson.annotations.SerializedName

data class TransferResultWrapper(
    @SerializedName("CardTransferResult")
    val cardTransferResult: CardTransferResult,
) : BillItem2() {
    /**
     * Prints with a "TransferResult" label instead of the wrapper class name.
     */
    override fun toString(): String {
        return "TransferResult(CardTransferResult=$cardTransferResult)"
    }
}

/** The card-to-card detail: the transfer under "PaymentObject". */
data class CardTransferHistoryDetailOutput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PaymentObject") val paymentObject: TransferResultWrapper
)
