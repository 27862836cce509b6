package unnamed

/**
 * Keys keep the capitalized names, so properties and serialized names match.
 */
data class TopUpProduct(
    @i55("Code")
    val Code: String,
    @i55("Duration")
    val Duration: String,
    @i55("Favorite")
    val Favorite: Boolean,
    @i55("Operator")
    val Operator: Operator,
    @i55("Price")
    val Price: Long,
    @i55("Priority")
    val Priority: Long,
    @i55("Service")
    val Service: MenuItem2,
    @i55("SimType")
    val SimType: MenuItem2,
    @i55("Tax")
    val Tax: Long,
    @i55("Title")
    val Title: String,
    @i55("CustomTitle")
    val CustomTitle: String? = null,
    @i55("Type")
    val Type: MenuItem2,
    @i55("CountryList")
    val CountryList: List<String>?,
    @i55("isSelected")
    override var isSelected: Boolean = false
) : BaseItem() {
    /**
     * The item id is the product Code.
     */
    @get:i55("id")
    override val id: String
        get() = Code

    /**
     * The amount is Price alone. Tax is not added.
     */
    @get:i55("itemAmount")
    override val itemAmount: Long
        get() = Price
}
