/*
 * Inflates PaymentResultBinding from a LayoutInflater with no parent view, as a stateless function
 * object.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the Kahroba payment result.
 */
object PaymentResultBinder : (LayoutInflater) -> PaymentResultBinding {
    override fun invoke(inflater: LayoutInflater): PaymentResultBinding = PaymentResultBinding.inflate(inflater)
}
