/*
 * Wraps one Link string as the wallet charge result.
 */
package ir.elrira.ghabzino.model.api

data class ChargeNajiServiceWalletOutput(
    val Link: String
)
