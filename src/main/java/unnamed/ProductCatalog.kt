/*
 * Open Gson model holding top-up products plus product-type and country-type menu lists, each an
 * empty list when its key is missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class ProductCatalog {
    @SerializedName("ProductList")
    val productList: List<TopUpProduct> = emptyList()

    @SerializedName("ProductTypeList")
    val productTypeList: List<MenuItem2> = emptyList()

    @SerializedName("CountryTypeList")
    val countryTypeList: List<MenuItem2> = emptyList()
}
