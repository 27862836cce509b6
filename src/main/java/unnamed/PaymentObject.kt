package unnamed

/**
 * Unlike the other types here, this keeps the generated toString, which prints PaymentObject with
 * all eleven fields.
 */
data class PaymentObject(
    @JsonName("Bill")
    val Bill: Bill,
    @JsonName("BillType")
    val BillType: String,
    @JsonName("BillTypeIcon")
    val BillTypeIcon: String,
    @JsonName("BillTypeShowName")
    val BillTypeShowName: String,
    @JsonName("Description")
    val Description: String,
    @JsonName("Inquiry")
    val Inquiry: Inquiry,
    @JsonName("Note")
    val Note: String,
    @JsonName("ReceiptUrl")
    val ReceiptUrl: String,
    @JsonName("TextToShare")
    val TextToShare: String,
    @JsonName("TraceNumber")
    val TraceNumber: String,
    @JsonName("TransactionDateTime")
    val TransactionDateTime: String
)
