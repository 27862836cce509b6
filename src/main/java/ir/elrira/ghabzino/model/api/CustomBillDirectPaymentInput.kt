/*
 * Lists bill identifiers for direct payment through one gateway, tagged with a product type.
 */
package ir.elrira.ghabzino.model.api

data class CustomBillDirectPaymentInput(
    val Bills: List<BillUniqueId>,
    val GatewayID: Long,
    val ProductType: String
)
