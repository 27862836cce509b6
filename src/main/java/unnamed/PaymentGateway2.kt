package unnamed

data class PaymentGateway2(
    @i55("GatewayID")
    val GatewayID: Long,
    @i55("GatewayIcon")
    val GatewayIcon: String,
    @i55("GatewayShowName")
    val GatewayShowName: String,
    @i55("Select")
    var Select: Boolean,
    @i55("Description")
    var Description: String?
) {
    /**
     * Prints the name PaymentGateway, not PaymentGateway2; Select and Description show their
     * current mutable values.
     */
    override fun toString(): String =
        "PaymentGateway(GatewayID=$GatewayID, GatewayIcon=$GatewayIcon, GatewayShowName=$GatewayShowName, Select=$Select, Description=$Description)"
}
