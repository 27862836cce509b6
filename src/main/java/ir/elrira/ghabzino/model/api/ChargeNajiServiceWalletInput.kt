/*
 * Carries an Amount and DataToCache string for a wallet charge.
 */
package ir.elrira.ghabzino.model.api

data class ChargeNajiServiceWalletInput(
    val Amount: Long,
    val DataToCache: String
)
