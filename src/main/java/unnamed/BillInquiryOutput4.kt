package unnamed

/**
 * Every field is required except Inquiry, which may be null. Amount is Int here, unlike the Long
 * Amount in CardTransferInput.
 */
data class BillInquiryOutput4(
    @i55("Address")
    val Address: String,
    @i55("Amount")
    val Amount: Int,
    @i55("Bill")
    val bill: FullBill,
    @i55("BillID")
    val BillID: String,
    @i55("CurrentDate")
    val CurrentDate: String,
    @i55("FullName")
    val FullName: String,
    @i55("Inquiry")
    val inquiry: Inquiry?,
    @i55("PaymentDate")
    val PaymentDate: String,
    @i55("PaymentID")
    val PaymentID: String,
    @i55("PreviousDate")
    val PreviousDate: String,
    @i55("USSDCode")
    val USSDCode: String,
    @i55("ValidForPayment")
    val ValidForPayment: Boolean
) {
    /**
     * Prints as Output(...), the same label TermResultOutput uses.
     */
    override fun toString(): String =
        "Output(Address=$Address, Amount=$Amount, Bill=$bill, BillID=$BillID, CurrentDate=$CurrentDate, FullName=$FullName, Inquiry=$inquiry, PaymentDate=$PaymentDate, PaymentID=$PaymentID, PreviousDate=$PreviousDate, USSDCode=$USSDCode, ValidForPayment=$ValidForPayment)"
}
