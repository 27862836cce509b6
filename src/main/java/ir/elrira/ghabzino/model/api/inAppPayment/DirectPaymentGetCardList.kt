/*
 * Card list response, where the list itself may be null.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class DirectPaymentGetCardList {
    data class Output (val List: List<DirectPaymentCard>?)
    /**
     * bankShowName and bankIcon are mutable and default to empty, so they can be filled after
     * construction.
     */
    data class DirectPaymentCard(val BankID: Long,val CardID: String?,val MaskedPan: String,var bankShowName: String="",var bankIcon: String=""
        )

}
