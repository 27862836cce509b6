/*
 * Request and response shapes for charging a wallet directly; DataToCache may be null.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class ChargeNajiServiceWalletDirect {
    data class Input(val Amount: Long,val Body: String, val DataToCache: String?)
    data class Output(val PaymentKey: String)
}
