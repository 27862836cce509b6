/*
 * Single-input inquiry form that fills its one field from a tapped history item. Its inquiry
 * button passes the field's text on only when the field is not empty.
 */
package ir.elrira.ghabzino.ui.base

import android.view.View
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.AnalyticsLogger

abstract class BaseOneInputFragment : BaseOneAndTwoInputFragment() {

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        accessViews {
            input1Et.setText(inquiryHistory.value)
            // Stops any nested scroll in progress before the smooth scroll, so the view settles
            // back at the top.
            scrollView.stopNestedScroll(0)
            scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)

        // Any inquiry-button listener set by the base is replaced here.
        binding.inquiryBtn.setOnClickListener {
            with(binding.input1Et) {
                // An empty field gets an error naming its hint. The click then ends without
                // logging and without calling onInquiryButtonClicked.
                if (text.isEmpty()) {
                    error = "لطفا $input1Hint را وارد کنید."
                    return@setOnClickListener
                }
                AnalyticsLogger.instance.logEvent("${mainActivity().realTopFragmentName}_InquiryBtn")
                onInquiryButtonClicked(text.toString())
            }
        }
    }
}
