/*
 * Home section that lists products under a required title. Its tag defaults to empty, and its type
 * is always PRODUCTS.
 */
package ir.elrira.ghabzino.model.applogic.home

import ir.elrira.ghabzino.model.applogic.product.Product

data class ProductsSection(
    override val title: String,
    override val items: List<Product>,
    override val tag: String = ""
) : Section<Product>() {
    override val type: SectionType
        get() = SectionType.PRODUCTS
}
