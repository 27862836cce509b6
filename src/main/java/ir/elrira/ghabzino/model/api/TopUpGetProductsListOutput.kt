/*
 * Product-list response carrying the products and the product types.
 */
package ir.elrira.ghabzino.model.api

import unnamed.MenuItem2 as NameShowName
import unnamed.TopUpProduct

data class TopUpGetProductsListOutput(
    val ProductList: List<TopUpProduct>,
    val ProductTypeList: List<NameShowName>
) {
    /**
     * Java callers get productList() and productTypeList() methods that return the same lists.
     */
    @get:JvmName("productList") val productList get() = ProductList
    @get:JvmName("productTypeList") val productTypeList get() = ProductTypeList
}
