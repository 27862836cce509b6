package ir.elrira.ghabzino.ui.base

import android.view.View
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import unnamed.AnalyticsLogger

/**
 * Base for the older phone-keyed screens (mobile and fixed-line bills, top-ups): the phone field
 * with its city code and a contact picker stand in for the first input. The inquiry gets the city
 * code and the number, in that order.
 */
abstract class BasePhoneFragment : BaseOneAndTwoInputFragment() {

    /** A number picked from the contacts; it fills the phone field unless a screen checks it first. */
    open fun onContactPicked(number: String) {
        binding.phoneEt.setText(number)
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        accessViews {
            inputLl.hide()
            phoneLl.show()
            phoneEt.hint = input1Hint
            contactIv.setOnClickListener { mainActivity().pickContact { onContactPicked(it) } }
            inquiryBtn.setOnClickListener {
                if (phoneEt.text.isNullOrEmpty()) {
                    phoneEt.error = "لطفا $input1Hint را وارد کنید."
                    return@setOnClickListener
                }
                AnalyticsLogger.instance.logEvent("${mainActivity().realTopFragmentName}_InquiryBtn")
                onInquiryButtonClicked(cityCodeEt.text?.toString().orEmpty(), phoneEt.text?.toString().orEmpty())
            }
        }
    }
}
