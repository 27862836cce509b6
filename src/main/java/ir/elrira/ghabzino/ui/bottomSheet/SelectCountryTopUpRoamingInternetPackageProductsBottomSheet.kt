package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.Category

/**
 * A multi-select country filter over Category items that hands the chosen list back when applied.
 */
class SelectCountryTopUpRoamingInternetPackageProductsBottomSheet(
    context: BaseActivity<*>,
    itemList: List<Category>,
    private val onCountryFiltersSelected: (List<Category>) -> Unit
) : MultiSelectCheckBoxBottomSheet(
    context,
    itemList
) {

    /**
     * The sheet is dismissed before the selection is forwarded.
     */
    override val applySelectionButtonOnClick: (List<Category>) -> Unit
        get() = { countries ->
            dismiss()
            onCountryFiltersSelected(countries)
        }

    override fun getTitle(): String {
        return "انتخاب کشور"
    }

    override fun getApplySelectionButtonText(): String = "اعمال تغییرات"

    override fun getClearSelectionButtonText(): String = "حذف فیلترها"
}
