/*
 * Plain data holders for reporting a direct bill payment: Input pairs the bill's identifiers with
 * a string Body.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class ReportNewDirectPayment {


    data class Input(
        val Bill: Bill,
        val Body: String,

        )

    data class Bill(
        val BillID: String,
        val PaymentID: String
    )

    /**
     * Params groups card details, a save-card flag and a trace number.
     */
    data class Params(
        val Cvv2: String,
        val ExpireDate: String,
        val Pan: String,
        val Pin: String,
        val SaveCard: Boolean,
        val TraceNumber: String
    )
}
