/*
 * Describes fetching one payment queue by QueueID alone; its Output carries the same eight
 * PaymentQueueOutput fields as the add responses, with PaymentLink and QueueObjects nullable.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

class GetPaymentQueue {

    data class Input(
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
