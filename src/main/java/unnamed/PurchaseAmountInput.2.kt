package unnamed

/**
 * The i55 names give the field keys. toString labels the value "Input" with those key names.
 */
public data class PurchaseAmountInput(@field:i55("Amount") public val amount: Long, @field:i55("PurchaseKey") public val purchaseKey: String, @field:i55("GatewayID") public val gatewayID: Long) {
    override fun toString(): String = "Input(Amount=$amount, PurchaseKey=$purchaseKey, GatewayID=$gatewayID)"
}
