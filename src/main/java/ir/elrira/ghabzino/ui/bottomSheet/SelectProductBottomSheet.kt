/*
 * Shows a product picker in a grid of four and returns the chosen product code to the caller. The
 * pop flag picks which fixed list of codes is offered. The adapter is built only once the cached
 * rahvarBasicInfo result arrives, and that result decides whether the barcode traffic-fines code
 * is filtered out first. Picking a product logs an analytics event, dismisses the sheet and passes
 * the code to callback.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import databinding.BottomSheetSelectProductBinding
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.model.inApp.Section
import ir.elrira.ghabzino.ui.adapter.ProductAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.setupGridLayout
import unnamed.AnalyticsLogger

class SelectProductBottomSheet(
    private val ayanFragment: AyanFragment<*>,
    private val pop: Boolean,
    private val callback: (String) -> Unit
) : BaseBottomSheet<BottomSheetSelectProductBinding>(ayanFragment.requireActivity()) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetSelectProductBinding
        get() = BottomSheetSelectProductBinding::inflate

    override fun setupViews() {
        super.setupViews()

        loadProducts()
    }

    private fun loadProducts() {
        with(binding.productsRv) {
            setupGridLayout(4)

            // With pop set there are 7 codes, including OTHER_BILLS. Otherwise there are 10 codes,
            // including the freeway, car and Tehran municipality tolls. It is a var so that the
            // result callback can replace it with a filtered copy.
            var products = if (pop) listOf(
                "AGGREGATED_TRAFFIC_FINES_BY_PLATE",
                "WATER",
                "ELECTRICITY",
                "GAS",
                "FIXED_LINE",
                "MOBILE",
                "OTHER_BILLS"
            ) else listOf(
                "AGGREGATED_TRAFFIC_FINES_BY_PLATE",
                "FREEWAY_TOLL",
                "CAR_ANNUAL_TOLL",
                "CAR_TOLL",
                "WATER",
                "ELECTRICITY",
                "GAS",
                "FIXED_LINE",
                "MOBILE",
                "TEHRAN_MUNICIPALITY_TOLL",
            )

            // The grid gets no adapter until this callback receives rahvarInfo.
            ayanFragment.cache.rahvarBasicInfo.getApiResult { rahvarInfo ->
                // Barcode-based traffic fines are hidden while that inquiry is disabled.
                if (!rahvarInfo.EnableTrafficFinesInquiry) {
                    products = products.filter { it != "TRAFFIC_FINES_BY_BARCODE" }
                }
                // Section groups the list under a title, and false is passed through to
                // ProductAdapter as its third argument.
                binding.productsRv.adapter = ProductAdapter(
                    ayanFragment,
                    Section("انتخاب محصول", products),
                    false
                ) { product, _, _ ->
                    product?.let {
                        // The event name is the product's simple name with "_basket" appended.
                        AnalyticsLogger.logProductEvent(it.getProductSimpleName() + "_basket")
                        dismiss()
                        callback(it)
                    }
                }
            }
        }
    }
}
