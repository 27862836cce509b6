/*
 * Request body that names the card to remove by its CardID.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class DirectPaymentRemoveCard {
    data class Input(val CardID: String)
}
