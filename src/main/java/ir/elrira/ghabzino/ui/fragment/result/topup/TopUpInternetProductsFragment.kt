/*
 * Shows internet top-up products in a list whose first rows are a blank entry and a row of type
 * chips, followed by the products of the chosen type. The base class's onCreate fills
 * filteredProducts from the "All" default before this class builds the chip list and adapter.
 * Picking a chip runs a callback that refilters, refills the same shared resultList in place and
 * hands it back to the adapter, which then sorts and redraws.
 */
package ir.elrira.ghabzino.ui.fragment.result.topup

import android.view.LayoutInflater
import unnamed.BaseResultMainContentBinding
import unnamed.DrawableResources
import unnamed.MenuItem2
import unnamed.PriceListAdapter
import unnamed.StringIds
import unnamed.TopupProductsInternetBinding
import ir.elrira.whygoogle.helper.setupRecyclerView as compatShowBottomLine

class TopUpInternetProductsFragment :
    TopUpProductsFragment<TopupProductsInternetBinding>() {
    override val binder: (LayoutInflater) -> TopupProductsInternetBinding
        get() = TopupProductsInternetBinding::inflate
    override val hasResultRvInitialized: Boolean = true
    override val productName: String
        get() = getString(StringIds.internet_package)

    override val defaultTopUpProductType: MenuItem2?
        get() = MenuItem2(
            "All",
            getString(StringIds.all),
            false
        )

    val topUpProductTypeList: List<MenuItem2>
        get() = topupProducts?.productTypeList ?: emptyList()

    override fun onCreate() {
        super.onCreate()
        mainContentAccessViews {
            resultRv.run {
                setPadding(0, 0, 0, 0)
                compatShowBottomLine()
                // The type directly after "Sort" starts out selected
                val typesListWithFilters = arrayListOf(
                    MenuItem2(
                        "Sort",
                        getString(StringIds.sort),
                        false,
                        icon = DrawableResources.ic_sort
                    )
                ).apply {
                    defaultTopUpProductType?.let { type -> add(type) }
                    addAll(topUpProductTypeList)
                    // Index 0 is Sort and index 1 is the "All" default, so "All" starts selected;
                    // a null default would put the first catalog type at index 1 instead.
                    getOrNull(1)?.selected = true
                }
                // Row layout given to PriceListAdapter: position 0 an empty string, position 1 the
                // chip list, then one TopUpProduct per row.
                val resultList = arrayListOf<Any>("", typesListWithFilters).apply {
                    addAll(filteredProducts)
                }
                adapter = PriceListAdapter(
                    mainActivity,
                    { onTopUpProductSelected(it) },
                    { enableContinueBtn(it) },
                    typeItemsAdapterCallback(
                        typesListWithFilters,
                        resultList,
                        this@mainContentAccessViews
                    ),
                    {},
                    resultList
                )
            }
        }
    }

    private fun typeItemsAdapterCallback(
        typesList: List<MenuItem2>,
        resultList: ArrayList<Any>,
        topupBinding: BaseResultMainContentBinding,
    ) = fun(selectedType: MenuItem2?) {
        // Overwrites the shared filteredProducts, so later reads in the fragment see the latest
        // filter.
        filteredProducts = getProductsByTypeName(selectedType)
        val item = typesList.firstOrNull { it.name == selectedType?.name }
        item?.selected = true
        resultList.run {
            // resultList is the same ArrayList the adapter got at creation, so it is cleared and
            // refilled rather than replaced.
            clear()
            add("")
            add(typesList)
            addAll(filteredProducts)
        }
        (topupBinding.resultRv.adapter as? PriceListAdapter)?.run {
            dataList = resultList
            originalDataList = resultList
            // The adapter's sort runs after the list is rebuilt, so a type change does not undo
            // the active sort.
            applySort()
            notifyDataSetChanged()
        }
    }

    override fun initInsiderView(insiderContentBinding: TopupProductsInternetBinding) {
    }
}
