/*
 * Reuses the multi-select checkbox sheet for picking countries: applying the selection closes the
 * sheet and then passes the chosen items to onCountryFiltersSelected, while the remaining
 * overrides only set the title and the two button labels.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.MenuItem2 as Category

class SelectCountryTopUpRoamingInternetPackageProductsBottomSheet(
    context: BaseActivity<*>,
    itemList: List<Category>,
    private val onCountryFiltersSelected: (List<Category>) -> Unit
) : MultiSelectCheckBoxBottomSheet(
    context,
    itemList
) {

    override val applySelectionButtonOnClick: (List<Category>) -> Unit
        get() = { countries ->
            dismiss()
            onCountryFiltersSelected(countries)
        }

    override val title: String
        get() = "انتخاب کشور"

    override val applySelectionButtonText: String = "اعمال تغییرات"

    override val clearSelectionButtonText: String = "حذف فیلترها"
}
