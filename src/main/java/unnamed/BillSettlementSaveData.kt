package unnamed

data class BillSettlementSaveData(
    @i55("BillID") val BillID: String,
    @i55("PaymentID") val PaymentID: String,
    @i55("InquiryID") val InquiryID: Long,
    @i55("HistoryID") val HistoryID: Long? = null,
    @i55("Amount") val Amount: Long,
    @i55("isFromInquiry") val isFromInquiry: Boolean,
    @i55("ProductEventName") val ProductEventName: String,

    ) {
    /**
     * A new BillToPay is built on each access. InquiryID and HistoryID are not carried over.
     */
    val billToPay: BillToPay
        get() = BillToPay(BillID, PaymentID, Amount)
}
