/*
 * Declares the fields shared by every payment-queue response, so code can read any of them without
 * knowing which request produced it.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

abstract class PaymentQueueOutput {
    abstract val PaymentID: Long
    abstract val PaymentKey: String
    abstract val PaymentLink: String?
    abstract val QueueDescription: String
    abstract val QueueID: Long
    abstract val QueueObjects: ArrayList<QueueObj>?
    abstract val TotalAmount: Long
    abstract val TotalBillsCount: Long
}
