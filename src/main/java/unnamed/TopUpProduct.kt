package unnamed

/**
 * JSON keys keep the capitalized names.
 */
data class TopUpProduct(
    @i55("Code")
    val code: String,
    @i55("Duration")
    val duration: String,
    @i55("Favorite")
    val favorite: Boolean,
    @i55("Operator")
    val operator: Operator,
    @i55("Price")
    val price: Long,
    @i55("Priority")
    val priority: Long,
    @i55("Service")
    val service: MenuItem2,
    @i55("SimType")
    val simType: MenuItem2,
    @i55("Tax")
    val tax: Long,
    @i55("Title")
    val title: String,
    @i55("CustomTitle")
    val customTitle: String? = null,
    @i55("Type")
    val type: MenuItem2,
    @i55("CountryList")
    val countryList: List<String>?,
    @i55("isSelected")
    override var isSelected: Boolean = false
) : PaymentItem() {
    /**
     * The item id is the product code.
     */
    @get:i55("id")
    override val id: String
        get() = code

    /**
     * The amount is the price alone. Tax is not added.
     */
    @get:i55("itemAmount")
    override val itemAmount: Long
        get() = price
}
