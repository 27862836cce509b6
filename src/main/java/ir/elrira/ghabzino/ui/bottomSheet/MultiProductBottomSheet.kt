/*
 * Bottom sheet listing the traffic-fine inquiry products for one section. It shows the section
 * name as its title and asks the activity's cache for rahvar basic info. When that result arrives,
 * it fills the list with only the traffic-fine product names. Tapping a product dismisses the
 * sheet and runs that product's click action, while the history button opens NajiHistoryFragment
 * instead.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.model.api.NameShowName
import ir.elrira.ghabzino.model.constant.performActionOnProductClick
import ir.elrira.ghabzino.ui.adapter.MultiProductAdapter
import ir.elrira.ghabzino.ui.base.AyanActivity
import ir.elrira.ghabzino.ui.fragment.history.NajiHistoryFragment
import ir.elrira.whygoogle.helper.setupLayout
import o8.MultiProductBottomSheetBinding
import navigation.FragmentNavigator
import bottomsheet.BaseBottomSheet

class MultiProductBottomSheet(
    private val mainActivity: AyanActivity<*>,
    private val sectionName: String,
    private val source: String?
) : BaseBottomSheet<MultiProductBottomSheetBinding>(mainActivity) {

    override val bindingInflater: (LayoutInflater) -> MultiProductBottomSheetBinding
        get() = MultiProductBottomSheetBinding::inflate

    override fun setupViews() {
        super.setupViews()

        binding.apply {
            titleTv.text = sectionName

            productsRcl.setupLayout()

            // The adapter is attached only inside this callback, so the list stays empty until the
            // cache delivers its result.
            mainActivity.cache.rahvarBasicInfo.getApiResult {
                productsRcl.adapter =
                    MultiProductAdapter(
                        filterTrafficProducts(
                            it.TrafficFinesInquiryButtonsList
                        )
                    ) { nameShowName, _, _ ->
                        dismiss()
                        // nameShowName may be null, and in that case the sheet still closes but no
                        // action runs.
                        nameShowName?.performActionOnProductClick(mainActivity)
                    }
            }


            historyBtn.setOnClickListener {
                dismiss()
                FragmentNavigator.navigate(mainActivity, NajiHistoryFragment())
            }
        }

    }

    // Keeps only the traffic fines inquiry products
    private fun filterTrafficProducts(products: List<NameShowName>): ArrayList<String> {
        // Input order is kept, repeated names stay repeated and every other name is dropped, so
        // [TRAFFIC_FINES_BY_PLATE, X, TRAFFIC_FINES_BY_BARCODE] gives [TRAFFIC_FINES_BY_PLATE,
        // TRAFFIC_FINES_BY_BARCODE], and an empty input gives an empty list.
        val filteredProducts = arrayListOf<String>()

        products.forEach {
            when (it.Name) {
                "TRAFFIC_FINES_BY_BARCODE" -> filteredProducts.add("TRAFFIC_FINES_BY_BARCODE")
                "TRAFFIC_FINES_BY_PLATE" -> filteredProducts.add("TRAFFIC_FINES_BY_PLATE")
                "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> filteredProducts.add("TRAFFIC_FINES_BY_PLATE_NO_DETAIL")
            }
        }

        return filteredProducts
    }
}
