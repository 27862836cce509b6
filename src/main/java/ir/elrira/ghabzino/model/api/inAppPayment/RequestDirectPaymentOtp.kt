/*
 * Data holders for requesting a one-time password before a direct payment; Output reports a
 * description and a wait before the next request.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class RequestDirectPaymentOtp {


    data class Input(
        val Body: String,
        val PurchaseType: String
    )

    data class Params(
        val Amount: Long?,
        val BillID: String?,
        val Pan: String,
        val PaymentID: String?,
        val TraceNumber: String
    )


    data class Output (
        val Description: String,
        val NextOtpRequestInSeconds: Long
    )
}
