/*
 * Request and response for a direct bill payment report; it returns a PaymentKey.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class ReportNewCustomBillDirectPayment {
    data class Input(val Bills: List<Bill>,val Body: String,val ProductType: String)
    /**
     * A bill is identified only by its UniqueID.
     */
    data class Bill(val UniqueID: String)
    data class Output(val PaymentKey: String)
}
