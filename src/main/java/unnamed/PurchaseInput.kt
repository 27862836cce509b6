package unnamed

/**
 * The i55 names give the field keys. toString labels the value "Input" instead of using the class
 * name.
 */
public data class PurchaseInput(@field:i55("Body") public val body: String, @field:i55("PurchaseType") public val purchaseType: String) {
    override fun toString(): String = "Input(Body=$body, PurchaseType=$purchaseType)"
}
