package unnamed

/**
 * Only Rrn and TransactionDateTime are mutable and nullable; every other field must be present.
 */
data class CardTransferResult(
    @i55("Amount")
    val amount: Long,
    @i55("AmountString")
    val amountString: String,
    @i55("Description")
    val description: String,
    @i55("DestinationBankID")
    val destinationBankID: Long,
    @i55("DestinationCardHolderName")
    val destinationCardHolderName: String,
    @i55("DestinationPan")
    val destinationPan: String,
    @i55("Rrn")
    var rrn: String?,
    @i55("SourceBankID")
    val sourceBankID: Long,
    @i55("SourceMaskedPan")
    val sourceMaskedPan: String,
    @i55("Stan")
    val stan: Long,
    @i55("TransactionDateTime")
    var transactionDateTime: String?,
    @i55("Type")
    val type: String,
    @i55("TypeIcon")
    val typeIcon: String,
    @i55("TypeShowName")
    val typeShowName: String
) {
    /**
     * Prints every field in constructor order, including DestinationPan and
     * DestinationCardHolderName in full, so logging this object writes them out.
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
