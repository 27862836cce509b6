/*
 * Singleton function object: each invoke inflates a new binding with no parent view.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the bill payment-type sheet.
 */
object BillPaymentTypeBinder : (LayoutInflater) -> BillPaymentTypeBinding {
    override fun invoke(inflater: LayoutInflater): BillPaymentTypeBinding = BillPaymentTypeBinding.inflate(inflater)
}
