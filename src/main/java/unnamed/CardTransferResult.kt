/*
 * Maps one card-to-card transfer result from JSON by the keys in each SerializedName. It carries
 * the amount as a number and as text, the source and destination card details, the bank IDs and
 * display fields for the transfer type. rrn and transactionDateTime are the only fields that are
 * mutable and nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover rrn and transactionDateTime too, so changing either
 * after the object is put in a hash set or map changes its hash.
 */
data class CardTransferResult(
    @SerializedName("Amount")
    val amount: Long,
    @SerializedName("AmountString")
    val amountString: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("DestinationBankID")
    val destinationBankID: Long,
    @SerializedName("DestinationCardHolderName")
    val destinationCardHolderName: String,
    @SerializedName("DestinationPan")
    val destinationPan: String,
    @SerializedName("Rrn")
    var rrn: String?,
    @SerializedName("SourceBankID")
    val sourceBankID: Long,
    @SerializedName("SourceMaskedPan")
    val sourceMaskedPan: String,
    @SerializedName("Stan")
    val stan: Long,
    @SerializedName("TransactionDateTime")
    var transactionDateTime: String?,
    @SerializedName("Type")
    val type: String,
    @SerializedName("TypeIcon")
    val typeIcon: String,
    @SerializedName("TypeShowName")
    val typeShowName: String
) {
    /**
     * Built with a StringBuilder, so a null rrn or transactionDateTime shows as the text null.
     */
    override fun toString(): String {
        return buildString {
            append("CardTransferResult(Amount=").append(amount).append(", AmountString=")
                .append(amountString).append(", Description=").append(description)
                .append(", DestinationBankID=").append(destinationBankID)
                .append(", DestinationCardHolderName=").append(destinationCardHolderName)
                .append(", DestinationPan=").append(destinationPan).append(", Rrn=")
                .append(rrn).append(", SourceBankID=").append(sourceBankID)
                .append(", SourceMaskedPan=").append(sourceMaskedPan).append(", Stan=")
                .append(stan).append(", TransactionDateTime=").append(transactionDateTime)
                .append(", Type=").append(type).append(", TypeIcon=").append(typeIcon)
                .append(", TypeShowName=").append(typeShowName).append(")")
        }
    }
}
