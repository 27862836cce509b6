package unnamed

data class PaymentInput3 constructor(
        @field:JsonName("EuroAmount") val EuroAmount: Double?,
        @field:JsonName("GatewayID") val GatewayID: Long,
        @field:JsonName("RialAmount") val RialAmount: Long?
) {
    /**
     * The string starts with "Input(" rather than the class name.
     */
    override fun toString(): String =
            "Input(EuroAmount=$EuroAmount, GatewayID=$GatewayID, RialAmount=$RialAmount)"
}
