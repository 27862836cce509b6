/*
 * Describes one gateway by ID, icon string and shown name; Select is its only mutable field.
 */
package ir.elrira.ghabzino.model.api.payment

data class PaymentGateway (
    val GatewayID: Long,
    val GatewayIcon: String,
    val GatewayShowName: String,
    var Select: Boolean
)
