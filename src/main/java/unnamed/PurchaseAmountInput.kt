package unnamed

import com.google.gson.annotations.SerializedName

data class PurchaseAmountInput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PurchaseKey") val purchaseKey: String
) {
    override fun toString(): String = "Input(Amount=$amount, PurchaseKey=$purchaseKey)"
}
