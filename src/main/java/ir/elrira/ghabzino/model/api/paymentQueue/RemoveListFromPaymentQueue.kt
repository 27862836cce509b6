/*
 * Request and response shapes for taking a list of bills out of one payment queue, which the
 * request names by QueueID.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

import ir.elrira.ghabzino.model.api.inquiry.bills.BillToPay

class RemoveListFromPaymentQueue {
    data class Input(
        val Bills: List<BillToPay>,
        val QueueID: Long
    )

    /**
     * Every field overrides a PaymentQueueOutput member, and only PaymentLink and QueueObjects may
     * be null.
     */
    data class Output(
        override val PaymentID: Long,
        override val PaymentKey: String,
        override val PaymentLink: String?,
        override val QueueDescription: String,
        override val QueueID: Long,
        override val QueueObjects: ArrayList<QueueObj>?,
        override val TotalAmount: Long,
        override val TotalBillsCount: Long
    ) : PaymentQueueOutput()
}
