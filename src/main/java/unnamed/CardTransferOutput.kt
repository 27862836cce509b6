package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Amount and AmountString are separate fields, and nothing here keeps them consistent; the string
 * form is used as sent.
 */
data class CardTransferOutput (

    @SerializedName("Amount")
    val Amount : Long,

    @SerializedName("AmountString")
    val AmountString : String,

    @SerializedName("CardTransferResult")
    val CardTransferResult : TransferResultWrapper,

    @SerializedName("Description")
    val Description : String,

    @SerializedName("DestinationBankID")
    val DestinationBankID : Long,

    @SerializedName("DestinationCardHolderName")
    val DestinationCardHolderName : String,

    @SerializedName("DestinationPan")
    val DestinationPan : String,

    @SerializedName("Rrn")
    val Rrn : String,

    @SerializedName("SourceBankID")
    val SourceBankID : Long,

    @SerializedName("SourceMaskedPan")
    val SourceMaskedPan : String,

    @SerializedName("Stan")
    val Stan : Long,

    @SerializedName("TransactionDateTime")
    val TransactionDateTime : String
) {

    /**
     * Prints every field as stored, including DestinationPan and DestinationCardHolderName,
     * labelled Output rather than with the class name.
     */
    override fun toString() : String =
        "Output(Amount=$Amount, AmountString=$AmountString, CardTransferResult=$CardTransferResult, " +
            "Description=$Description, DestinationBankID=$DestinationBankID, " +
            "DestinationCardHolderName=$DestinationCardHolderName, DestinationPan=$DestinationPan, " +
            "Rrn=$Rrn, SourceBankID=$SourceBankID, SourceMaskedPan=$SourceMaskedPan, Stan=$Stan, " +
            "TransactionDateTime=$TransactionDateTime)"
}
