/*
 * Response model for payment history totals, with the amount, the bill count and the bill types
 * listed.
 */
package ir.elrira.ghabzino.model.api.history

import unnamed.SideSheetEdge

class GetEndUserPaymentHistory {

    data class Output(
        val BillsType: ArrayList<BillsType>,
        val TotalAmount: Long,
        val TotalBillsCount: Long
    )

    data class BillsType(
        val BillType: String,
        val BillTypeShowName: String
    ) {
        /**
         * Computed from BillType on every read; it has no backing field, so Gson does not fill it.
         */
        val BillTypeIcon: Int
            get() = SideSheetEdge.getBillIconRes(BillType)
    }

}
