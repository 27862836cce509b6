/*
 * Holds a card-to-card transfer result that Gson reads from JSON, with each property bound to the
 * capitalized key in its SerializedName annotation. The amount comes both as a Long and as
 * ready-made text, and the source card appears only as SourceMaskedPan.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardTransferOutput (

    @SerializedName("Amount")
    val amount : Long,

    @SerializedName("AmountString")
    val amountString : String,

    @SerializedName("CardTransferResult")
    val cardTransferResult : TransferResultWrapper,

    @SerializedName("Description")
    val description : String,

    @SerializedName("DestinationBankID")
    val destinationBankID : Long,

    @SerializedName("DestinationCardHolderName")
    val destinationCardHolderName : String,

    @SerializedName("DestinationPan")
    val destinationPan : String,

    @SerializedName("Rrn")
    val rrn : String,

    @SerializedName("SourceBankID")
    val sourceBankID : Long,

    @SerializedName("SourceMaskedPan")
    val sourceMaskedPan : String,

    @SerializedName("Stan")
    val stan : Long,

    @SerializedName("TransactionDateTime")
    val transactionDateTime : String
) {

    /**
     * Lists all twelve fields under their JSON key names in key order, prefixed Output instead of
     * the class name.
     */
    override fun toString() : String =
        "Output(Amount=$amount, AmountString=$amountString, CardTransferResult=$cardTransferResult, " +
            "Description=$description, DestinationBankID=$destinationBankID, " +
            "DestinationCardHolderName=$destinationCardHolderName, DestinationPan=$destinationPan, " +
            "Rrn=$rrn, SourceBankID=$sourceBankID, SourceMaskedPan=$sourceMaskedPan, Stan=$stan, " +
            "TransactionDateTime=$transactionDateTime)"
}
