/*
 * Carries a card payment's Cvv2, a flag for saving the destination card and a UniqueID, each
 * serialized under the same-named key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardPaymentRequest(
    @SerializedName("Cvv2")
    val Cvv2: String,
    @SerializedName("SaveDestinationCard")
    val SaveDestinationCard: Boolean,
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    override fun toString(): String =
        "Input(Cvv2=$Cvv2, SaveDestinationCard=$SaveDestinationCard, UniqueID=$UniqueID)"
}
