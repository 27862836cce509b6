package unnamed

import android.view.LayoutInflater

/**
 * Inflates the in-app payment result sheet.
 */
object InAppPaymentBinder : (LayoutInflater) -> InAppPaymentBinding {
    override fun invoke(inflater: LayoutInflater): InAppPaymentBinding = InAppPaymentBinding.inflate(inflater)
}
