/*
 * Describes a gateway option; only Select is mutable, so it can be changed in place.
 */
package ir.elrira.ghabzino.model.api

data class PaymentGateway(
        val GatewayID: Long,
        val GatewayIcon: String,
        val GatewayShowName: String,
        var Select: Boolean
)
