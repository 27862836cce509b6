/*
 * Holds the bills, totals and optional grouping and inquiry for one plate, with lowercase getters.
 */
package ir.elrira.ghabzino.model.api

data class FreewayTollBillInquiryOutput(
    val Bills: List<Bill>,
    val GroupByBills: List<GroupByBill>?,
    val Inquiry: InquiryHistory?,
    val PlateNumber: String,
    val TotalAmount: Long,
    val TotalCount: Long
) {
    /**
     * A lowercase property would also compile to getBills(), clashing with the getter of Bills, so
     * JvmName renames it.
     */
    @get:JvmName("bills") val bills get() = Bills
    @get:JvmName("groupByBills") val groupByBills get() = GroupByBills
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
    @get:JvmName("totalCount") val totalCount get() = TotalCount
}
