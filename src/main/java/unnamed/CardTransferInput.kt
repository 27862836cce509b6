/*
 * Carries a card-to-card transfer request whose Amount is a whole-number Long and whose source
 * card is referenced by a numeric ID, not a card number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardTransferInput(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("DestinationPan")
    val DestinationPan: String,
    @SerializedName("SourceCardID")
    val SourceCardID: Long
) {
    /**
     * Labels the text Input instead of the class name and lists all four fields.
     */
    override fun toString(): String =
        "Input(Amount=$Amount, Description=$Description, DestinationPan=$DestinationPan, SourceCardID=$SourceCardID)"
}
