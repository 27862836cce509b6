package unnamed

open class ProductCatalog {
    @i55("ProductList")
    val productList: List<TopUpProduct> = emptyList()

    @i55("ProductTypeList")
    val productTypeList: List<MenuItem2> = emptyList()

    @i55("CountryTypeList")
    val countryTypeList: List<MenuItem2> = emptyList()
}
