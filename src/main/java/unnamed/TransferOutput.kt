/*
 * Maps a card-to-card transfer response from JSON. It holds the amount both as a number and as
 * preformatted text, the source and destination bank IDs, the masked source PAN, the destination
 * PAN and holder name, and a unique ID. NextOtpRequestInSeconds is the only nullable field, so
 * callers must handle it being absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransferOutput(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("AmountString")
    val AmountString: String,
    @SerializedName("DestinationBankID")
    val DestinationBankID: Long,
    @SerializedName("DestinationCardHolderName")
    val DestinationCardHolderName: String,
    @SerializedName("DestinationPan")
    val DestinationPan: String,
    @SerializedName("NextOtpRequestInSeconds")
    val NextOtpRequestInSeconds: Long?,
    @SerializedName("SourceBankID")
    val SourceBankID: Long,
    @SerializedName("SourceMaskedPan")
    val SourceMaskedPan: String,
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    /**
     * Labels the text "Output" rather than the class name, unlike the default data class toString.
     */
    override fun toString(): String {
        return "Output(Amount=$Amount, AmountString=$AmountString, DestinationBankID=$DestinationBankID, DestinationCardHolderName=$DestinationCardHolderName, DestinationPan=$DestinationPan, NextOtpRequestInSeconds=$NextOtpRequestInSeconds, SourceBankID=$SourceBankID, SourceMaskedPan=$SourceMaskedPan, UniqueID=$UniqueID)"
    }
}
