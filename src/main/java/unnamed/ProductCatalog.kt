package unnamed

open class ProductCatalog {
    @i55("ProductList")
    val ProductList: List<TopUpProduct> = emptyList()

    /**
     * Initializers run in order, so this reads ProductList's initial list.
     */
    @Suppress("UNCHECKED_CAST")
    @i55("ProductTypeList")
    val ProductTypeList: List<MenuItem2<TopUpProductType?, TopUpProduct>> =
        ProductList as List<MenuItem2<TopUpProductType?, TopUpProduct>>

    /**
     * Holds the same list instance as ProductTypeList.
     */
    @i55("CountryTypeList")
    val CountryTypeList: List<MenuItem2<TopUpProductType?, TopUpProduct>> = ProductTypeList
}
