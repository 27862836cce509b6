/*
 * Defines the request and response of a paged payment-history query: Input carries paging, search
 * key, date range and an optional bill type, and Output returns bills, payment records and totals.
 */
package ir.elrira.ghabzino.model.api.history

import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill

class NewGetEndUserPaymentHistoryDetail {
    data class Input(
        val BillType: String?,
        val PageNumber: Long,
        val PageSize: Long,
        val SearchKey: String,
        val FromDateTime: String,
        val ToDateTime: String
    )

    /**
     * PaymentObjects may be null, while Bills is always a non-null list.
     */
    data class Output(
        val Bills: List<Bill>,
        val PaymentObjects: List<PaymentObject>?,
        val TotalAmount: Long,
        val TotalBillsCount: Long,
        val TotalPageCount: Long
    )

}
