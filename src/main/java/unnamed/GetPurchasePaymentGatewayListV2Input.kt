package unnamed

/** The amount to pay (-1 when unknown) and the purchase type's name, for the gateways offered. */
data class GetPurchasePaymentGatewayListV2Input(
    @i55("Amount") val Amount: Long,
    @i55("PurchaseType") val PurchaseType: String
)
