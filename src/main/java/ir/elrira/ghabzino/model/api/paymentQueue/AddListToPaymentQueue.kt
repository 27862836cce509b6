/*
 * Defines the request and response shapes for adding a whole list of QueueObject items to the
 * payment queue that QueueID identifies.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

class AddListToPaymentQueue {

    data class Input(
        val QueueDescription: String?,
        val QueueID: Long,
        val QueueObjects: List<QueueObject>
    )

    /**
     * Overrides every PaymentQueueOutput member; PaymentLink and QueueObjects may be null.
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
