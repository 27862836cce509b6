/*
 * Home-screen section of products, deserialized by Gson from the title, items and tag keys.
 */
package unnamed

import ir.elrira.ghabzino.model.applogic.home.SectionType

import com.google.gson.annotations.SerializedName

data class ProductsSection(
    @SerializedName("title")
    override val title: String,
    @SerializedName("items")
    override val items: List<Product>,
    @SerializedName("tag")
    override val tag: String = ""
) : TaggedSection<Product>() {
    /**
     * Fixed rather than read from JSON, so every instance reports PRODUCTS.
     */
    override val type = SectionType.PRODUCTS
}
