/*
 * Passes AddNewBillToCartBinding's inflate as one object wherever a LayoutInflater-to-binding
 * function is expected.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the add-bill-to-cart sheet.
 */
object AddNewBillToCartBinder : (LayoutInflater) -> AddNewBillToCartBinding {
    override fun invoke(inflater: LayoutInflater): AddNewBillToCartBinding = AddNewBillToCartBinding.inflate(inflater)
}
