/*
 * Pairs the bills chosen for payment with an optional gateway ID.
 */
package ir.elrira.ghabzino.model.api

data class FreewayTollBillDirectPaymentInput(
    val Bills: List<FreewayBillToPay>,
    val GatewayID: Long? = null
)
