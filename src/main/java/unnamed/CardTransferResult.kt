package unnamed

/**
 * Only Rrn and TransactionDateTime are mutable and nullable; every other field must be present.
 */
data class CardTransferResult(
    @i55("Amount")
    val Amount: Long,
    @i55("AmountString")
    val AmountString: String,
    @i55("Description")
    val Description: String,
    @i55("DestinationBankID")
    val DestinationBankID: Long,
    @i55("DestinationCardHolderName")
    val DestinationCardHolderName: String,
    @i55("DestinationPan")
    val DestinationPan: String,
    @i55("Rrn")
    var Rrn: String?,
    @i55("SourceBankID")
    val SourceBankID: Long,
    @i55("SourceMaskedPan")
    val SourceMaskedPan: String,
    @i55("Stan")
    val Stan: Long,
    @i55("TransactionDateTime")
    var TransactionDateTime: String?,
    @i55("Type")
    val Type: String,
    @i55("TypeIcon")
    val TypeIcon: String,
    @i55("TypeShowName")
    val TypeShowName: String
) {
    /**
     * Prints every field in constructor order, including DestinationPan and
     * DestinationCardHolderName in full, so logging this object writes them out.
     */
    override fun toString(): String {
        return buildString {
            append("CardTransferResult(Amount=").append(Amount).append(", AmountString=")
                .append(AmountString).append(", Description=").append(Description)
                .append(", DestinationBankID=").append(DestinationBankID)
                .append(", DestinationCardHolderName=").append(DestinationCardHolderName)
                .append(", DestinationPan=").append(DestinationPan).append(", Rrn=")
                .append(Rrn).append(", SourceBankID=").append(SourceBankID)
                .append(", SourceMaskedPan=").append(SourceMaskedPan).append(", Stan=")
                .append(Stan).append(", TransactionDateTime=").append(TransactionDateTime)
                .append(", Type=").append(Type).append(", TypeIcon=").append(TypeIcon)
                .append(", TypeShowName=").append(TypeShowName).append(")")
        }
    }
}
