package unnamed

data class BillsGatewayRequest(
    @JsonName("Bills")
    val Bills: List<DirectPaymentBill>,
    @JsonName("GatewayID")
    val GatewayID: String
) {
    /**
     * Bills prints through each DirectPaymentBill's own toString, inside list brackets.
     */
    override fun toString(): String = "Input(Bills=$Bills, GatewayID=$GatewayID)"
}
