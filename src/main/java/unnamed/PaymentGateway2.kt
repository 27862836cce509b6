package unnamed

data class PaymentGateway2(
    @i55("GatewayID")
    val gatewayID: Long,
    @i55("GatewayIcon")
    val gatewayIcon: String,
    @i55("GatewayShowName")
    val gatewayShowName: String,
    @i55("Select")
    var select: Boolean,
    @i55("Description")
    var description: String? = null
) {
    /**
     * Prints the name PaymentGateway, not PaymentGateway2; Select and Description show their
     * current mutable values.
     */
    override fun toString(): String =
        "PaymentGateway(GatewayID=$gatewayID, GatewayIcon=$gatewayIcon, GatewayShowName=$gatewayShowName, Select=$select, Description=$description)"
}
