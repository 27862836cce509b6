/*
 * Names a product type with an optional unit count that stays null unless a count is given.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductUnitInput(
    @SerializedName("ProductType") val productType: String,
    @SerializedName("UnitCount") val unitCount: Long? = null
) {
    override fun toString(): String = "Input(ProductType=$productType, UnitCount=$unitCount)"
}
