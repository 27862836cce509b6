/*
 * Builds the traffic-fines inquiry-type sheet's binding from a LayoutInflater alone, with no
 * parent view given.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the traffic-fines inquiry-type sheet.
 */
object TrafficFinesBinder : (LayoutInflater) -> SelectInquiryTypeBinding {
    override fun invoke(inflater: LayoutInflater): SelectInquiryTypeBinding = SelectInquiryTypeBinding.inflate(inflater)
}
