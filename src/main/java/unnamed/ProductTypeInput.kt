/*
 * Wraps a single ProductType string, sent by Gson under that same key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductTypeInput(
    @SerializedName("ProductType")
    val ProductType: String
) {
    override fun toString(): String = "Input(ProductType=$ProductType)"
}
