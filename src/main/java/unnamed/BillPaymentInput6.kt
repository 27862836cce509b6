package unnamed

data class BillPaymentInput6(
    @i55("Bills")
    val Bills: List<BillUniqueId2>,
    @i55("GatewayID") val GatewayID: Long,
    @i55("ProductType") val ProductType: String
) {
    /**
     * Renders as "Input(...)"; Bills prints through each element's own toString.
     */
    override fun toString(): String =
        "Input(Bills=$Bills, GatewayID=$GatewayID, ProductType=$ProductType)"
}
