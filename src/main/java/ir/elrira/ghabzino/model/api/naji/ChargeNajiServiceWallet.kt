/*
 * Holds the request and response shapes of a wallet-charge call.
 */
package ir.elrira.ghabzino.model.api.naji

class ChargeNajiServiceWallet {
    data class Input(val Amount: Long, val DataToCache: String)
    data class Output(val Link: String, val PaymentKey: String)
}
