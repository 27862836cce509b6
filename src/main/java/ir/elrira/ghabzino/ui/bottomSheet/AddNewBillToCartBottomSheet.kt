/*
 * Shows a bottom sheet of eight fixed bill products and hands the tapped product back to the
 * caller. The list is built from string keys through getProduct, and the recycler is set up with
 * 4. The adapter's click lambda forwards the product's name and eventName to onProductClicked and
 * then dismisses the sheet.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AddNewBillToCartBinder
import unnamed.AddNewBillToCartBinding
import unnamed.Product
import unnamed.ProductAdapter
import unnamed.getProduct
import unnamed.setupRecycler

class AddNewBillToCartBottomSheet(
    private val activity: BaseActivity<*>,
    private val onProductClicked: (productEventName: String, elementName: String) -> Unit
) : BaseBottomSheet<AddNewBillToCartBinding>(activity) {
    override val binder: (LayoutInflater) -> AddNewBillToCartBinding
        get() = AddNewBillToCartBinder

    override fun onCreate() {
        super.onCreate()
        binding.mRv.apply {
            setupRecycler(4)
            // A null product still triggers the callback, with empty strings for both arguments,
            // and the sheet is dismissed either way. The name goes into the first parameter and
            // eventName into the second.
            adapter = ProductAdapter(activity, products, R.attr.bs_add_new_bill_to_cart_item_back_tint) { product, _, _ ->
                onProductClicked(product?.name.orEmpty(), product?.eventName.orEmpty())
                dismiss()
            }
        }
    }

    override val title: String
        get() = "افزودن قبض جدید"

    /**
     * This is a getter, so each read calls getProduct eight more times. The order listed here is
     * the order handed to the adapter.
     */
    private val products: List<Product>
        get() = listOf(
            getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE", activity),
            getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR", activity),
            getProduct("FIXED_LINE", activity),
            getProduct("ELECTRICITY", activity),
            getProduct("WATER", activity),
            getProduct("GAS", activity),
            getProduct("MOBILE", activity),
            getProduct("OTHER_BILLS", activity)
        )
}
