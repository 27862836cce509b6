/*
 * Holds the request and response shapes for getting a payment link for a queue; the response
 * extends PaymentQueueOutput, so callers can read it through that shared base type.
 */
package ir.elrira.ghabzino.model.api.paymentQueue

class GetPaymentQueuePaymentLink {
    data class Input(
        val GatewayID: Long,
        val QueueID: Long
    )

    /**
     * PaymentLink and QueueObjects are nullable, so callers must handle a response without them.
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
