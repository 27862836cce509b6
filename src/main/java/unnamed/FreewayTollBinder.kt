/*
 * Wraps the inquiry-type sheet binding's inflate, which takes no parent, as a one-argument
 * function object.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the freeway-toll inquiry-type sheet.
 */
object FreewayTollBinder : (LayoutInflater) -> SelectInquiryTypeBinding {
    override fun invoke(inflater: LayoutInflater): SelectInquiryTypeBinding = SelectInquiryTypeBinding.inflate(inflater)
}
