package unnamed

import com.google.gson.annotations.SerializedName

/**
 * JSON keys keep the capitalized names.
 */
data class TopUpProduct(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Duration")
    val duration: String,
    @SerializedName("Favorite")
    val favorite: Boolean,
    @SerializedName("Operator")
    val operator: Operator,
    @SerializedName("Price")
    val price: Long,
    @SerializedName("Priority")
    val priority: Long,
    @SerializedName("Service")
    val service: MenuItem2,
    @SerializedName("SimType")
    val simType: MenuItem2,
    @SerializedName("Tax")
    val tax: Long,
    @SerializedName("Title")
    val title: String,
    @SerializedName("CustomTitle")
    val customTitle: String? = null,
    @SerializedName("Type")
    val type: MenuItem2,
    @SerializedName("CountryList")
    val countryList: List<String>?,
    @SerializedName("isSelected")
    override var isSelected: Boolean = false
) : PaymentItem() {
    /**
     * The item id is the product code.
     */
    @get:SerializedName("id")
    override val id: String
        get() = code

    /**
     * The amount is the price alone. Tax is not added.
     */
    @get:SerializedName("itemAmount")
    override val itemAmount: Long
        get() = price
}
