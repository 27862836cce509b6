package unnamed

/**
 * toString labels the text "Output" instead of PaymentTotals; equality still covers all five
 * fields.
 */
data class PaymentTotals(
    @i55("Amount")val Amount: Long, @i55("TotalFee")val TotalFee: Long,
    @i55("TotalAmount") val TotalAmount: Long,
    @i55("TotalBillsCount") val TotalBillsCount: Long,
    @i55("PaymentObject")val PaymentObject: PaymentObject
) {
    override fun toString(): String =
        "Output(Amount=$Amount, TotalFee=$TotalFee, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount, PaymentObject=$PaymentObject)"
}
