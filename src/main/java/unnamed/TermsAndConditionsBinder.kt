/*
 * Calling this object with a layout inflater returns a new binding, inflated with no parent view.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the extended-inquiry terms sheet.
 */
object TermsAndConditionsBinder : (LayoutInflater) -> TermsAndConditionsBinding {
    override fun invoke(inflater: LayoutInflater): TermsAndConditionsBinding = TermsAndConditionsBinding.inflate(inflater)
}
