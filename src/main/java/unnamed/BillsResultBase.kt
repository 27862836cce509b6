package unnamed

/**
 * A plate's bills as an inquiry returns them: all bills, the same bills grouped (by day), the
 * inquiry, the plate and the totals.
 */
abstract class BillsResultBase {
    abstract val bills: List<Bill2>
    abstract val groupByBills: List<BillGroup>?
    abstract val inquiry: Inquiry?
    abstract val plateNumber: String
    abstract val totalAmount: Long
    abstract val totalCount: Long
}
