/*
 * Defines the request and response shapes for adding one bill, named by BillID and PaymentID, to
 * the queue that QueueID identifies.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

class AddToPaymentQueue {

    /**
     * InquiryID and QueueDescription are nullable, while BillID and PaymentID are required
     * strings.
     */
    data class Input(
        val BillID: String,
        val InquiryID: Long?,
        val PaymentID: String,
        val QueueDescription: String?,
        val QueueID: Long
    )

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
