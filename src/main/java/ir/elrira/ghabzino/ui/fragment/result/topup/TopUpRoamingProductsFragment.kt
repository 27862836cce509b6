/*
 * Shows roaming top-up products, one row for each country a product is offered in, under a blank
 * entry and a Sort/Country chip row. onCreate expands the catalog into (country, product) pairs
 * and gives the adapter two callbacks, and both refill the shared resultList in place. The type
 * callback shows every pair again and clears the country flags. The country callback keeps the
 * pairs for selected countries and sorts each country's products by itemAmount. After each refill
 * the adapter gets the list as both dataList and originalDataList, updateProductsBoolean is called
 * with the adapter's updateProductsSequenceBoolean value, and the list is redrawn.
 */
package ir.elrira.ghabzino.ui.fragment.result.topup

import android.view.LayoutInflater
import unnamed.BaseResultMainContentBinding
import unnamed.CountryListAdapter
import unnamed.DrawableResources
import unnamed.MenuItem2
import unnamed.StringIds
import unnamed.TopUpRoamingProduct
import unnamed.TopupProductsInternetBinding
import ir.elrira.whygoogle.helper.setupRecyclerView as compatShowBottomLine

class TopUpRoamingProductsFragment :
    TopUpProductsFragment<TopupProductsInternetBinding>() {
    override val binder: (LayoutInflater) -> TopupProductsInternetBinding
        get() = TopupProductsInternetBinding::inflate
    override val productName: String
        get() = getString(StringIds.roaming_package)
    override val hasResultRvInitialized: Boolean = true
    override val defaultTopUpProductType: MenuItem2?
        get() = MenuItem2(
            "All",
            getString(StringIds.all),
            false
        )

    override fun onCreate() {
        super.onCreate()
        mainContentAccessViews {
            resultRv.run {
                setPadding(0, 0, 0, 0)
                compatShowBottomLine()

                // There is no "All" chip here; the "All" default only shapes the base class's
                // filteredProducts, which this list never reads.
                val typesListWithFilters: List<MenuItem2> = listOf(
                    MenuItem2(
                        "Sort",
                        getString(StringIds.sort),
                        false,
                        icon = DrawableResources.ic_sort
                    ), MenuItem2(
                        "Country",
                        getString(StringIds.country),
                        false,
                        endIcon = DrawableResources.ic_arrow_down
                    )
                )
                // Position 0 is an empty string and position 1 the chip list; product rows are
                // appended when the adapter is created.
                val resultList = arrayListOf<Any>("", typesListWithFilters)

                // One entry per (country, product) pair the product is available in
                val roamingProductsList = arrayListOf<TopUpRoamingProduct>()
                // Example: a product offered in countries A and B gives two rows, one under each;
                // a product whose countryList is null gives none. Rows follow countryTypeList
                // order first, then productList order.
                topupProducts?.run {
                    countryTypeList.forEach { country ->
                        productList.forEach { product ->
                            if (product.countryList?.contains(country.name) == true) {
                                roamingProductsList.add(
                                    TopUpRoamingProduct(
                                        country,
                                        product
                                    )
                                )
                            }
                        }
                    }
                }

                adapter = CountryListAdapter(
                    mainActivity,
                    { onTopUpProductSelected(it) },
                    { enableContinueBtn(it) },
                    roamingFilterCallback(
                        typesListWithFilters,
                        resultList,
                        this@mainContentAccessViews,
                        roamingProductsList
                    ), countryFilterCallback(
                        typesListWithFilters,
                        resultList,
                        this@mainContentAccessViews,
                        roamingProductsList
                    ),
                    countryFilters = topupProducts?.countryTypeList,
                    dataList = resultList.apply {
                        // resultList is filled inside the constructor call, and the same instance
                        // is held by both callbacks, which later clear and refill it.
                        addAll(roamingProductsList)
                    },
                )
            }
        }
    }

    private fun roamingFilterCallback(
        typesList: List<MenuItem2>,
        resultList: ArrayList<Any>,
        topupBinding: BaseResultMainContentBinding,
        roamingProducts: ArrayList<TopUpRoamingProduct>,
    ) = fun(selectedType: MenuItem2?) {
        val item = typesList.firstOrNull { it.name == selectedType?.name }
        item?.selected = true
        // Clears the selected flag on each pair's country object before all pairs are shown again.
        roamingProducts.forEach { roamingProduct ->
            roamingProduct.country.selected = false
        }
        resultList.run {
            clear()
            add("")
            add(typesList)
            addAll(roamingProducts)
        }
        (topupBinding.resultRv.adapter as? CountryListAdapter)?.run {
            dataList = resultList
            originalDataList = resultList
            // Passes the adapter's own updateProductsSequenceBoolean value back to it.
            if (updateProductsSequenceBoolean) updateProductsBoolean(true)
            else updateProductsBoolean(false)
            notifyDataSetChanged()
        }
    }

    private fun countryFilterCallback(
        typesList: List<MenuItem2>,
        resultList: ArrayList<Any>,
        topupBinding: BaseResultMainContentBinding,
        roamingProductsList: ArrayList<TopUpRoamingProduct>,
    ) = fun(countries: List<MenuItem2>?, ascending: Boolean) {
        val selectedCountriesProducts = arrayListOf<TopUpRoamingProduct>()
        // Null countries, or none marked selected, leave only the two header rows.
        countries
            ?.filter {
                it.selected
            }
            ?.forEach { selectedCountry ->
                roamingProductsList.forEach { product ->
                    if (product.country.name == selectedCountry.name) {
                        // A pair is added once for each selected entry with a matching name, so
                        // repeated names in countries would add it more than once.
                        selectedCountriesProducts.add(product)
                    }
                }
            }

        // Products are sorted within each country, countries keep their order
        val sortedProducts = arrayListOf<TopUpRoamingProduct>()
        // groupBy keeps the order in which country names first appear, and the sorts are stable,
        // so equal amounts keep their earlier order; amounts 5, 2, 9 become 2, 5, 9 ascending or
        // 9, 5, 2 descending.
        selectedCountriesProducts.groupBy { it.country.name }.forEach { (_, products) ->
            if (ascending) sortedProducts.addAll(products.sortedBy { it.product.itemAmount })
            else sortedProducts.addAll(products.sortedByDescending { it.product.itemAmount })
        }

        val item = typesList.firstOrNull { it.name == "Country" }
        // The Country chip is marked selected whichever countries were chosen, even none.
        item?.selected = true
        resultList.run {
            clear()
            add("")
            add(typesList)
            addAll(sortedProducts)
        }
        (topupBinding.resultRv.adapter as? CountryListAdapter)?.run {
            dataList = resultList
            originalDataList = resultList
            if (updateProductsSequenceBoolean) updateProductsBoolean(true)
            else updateProductsBoolean(false)
            notifyDataSetChanged()
        }
    }

    override fun initInsiderView(insiderContentBinding: TopupProductsInternetBinding) {
    }
}
