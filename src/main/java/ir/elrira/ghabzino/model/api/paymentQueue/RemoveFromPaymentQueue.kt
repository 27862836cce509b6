/*
 * Holds the request for removing a bill from a payment queue, identified by bill, payment and
 * queue IDs. The response shares PaymentQueueOutput's fields, so it is handled like the other
 * queue responses.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

class RemoveFromPaymentQueue {

    /**
     * PaymentID is a String here but a Long in the response, so convert it when passing one into
     * the other.
     */
    data class Input(
        val BillID: String,
        val PaymentID: String,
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
