/*
 * Holds a bills list with two Long totals.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserPaymentHistoryOutput(
    val BillsType: ArrayList<BillsType>,
    val TotalAmount: Long,
    val TotalBillsCount: Long,
) {
    /**
     * JvmName is needed because both properties would otherwise compile to getBillsType.
     */
    @get:JvmName("billsType") val billsType get() = BillsType
}
