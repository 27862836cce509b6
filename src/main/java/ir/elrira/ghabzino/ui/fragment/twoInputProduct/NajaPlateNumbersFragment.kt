/*
 * Runs a plate-numbers inquiry for a national ID and mobile number, with both fields on numeric
 * keyboards through overridden input-type properties. A click first calls CallIntentHelper.handle.
 * Then, if both inputs pass isValid, it runs checkDirectInquiry and, in its callback, buyDirect,
 * which is sent to an endpoint looked up from this product's inquiry type. History entries are
 * parsed as key/value pairs to refill the two fields.
 */
package ir.elrira.ghabzino.ui.fragment.twoInputProduct

import android.text.InputType
import helper.CallIntentHelper
import inquiry.buyDirect
import inquiry.checkDirectInquiry
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.g
import helper.isValid as checkEntered
import helper.parseKeyValues as splitStringToProperties

class NajaPlateNumbersFragment : BaseTwoInputFragment() {

    override val product: String get() = "NajaPlateNumbers"
    override val najiTypeName: String = "NajiServicePlateNumbersInquiry"
    override val input1Hint: String get() = "کد ملی"
    override val input2Hint: String get() = "شماره تلفن همراه"
    override val input2InputType: Int get() = InputType.TYPE_CLASS_NUMBER
    /**
     * These overrides are read by the base class, so the keyboards are set without touching the
     * views in onCreate.
     */
    override val input1InputType: Int get() = InputType.TYPE_CLASS_NUMBER

    override fun onCreate() {
        super.onCreate()
        binding.historyBtn.g()
        setupActions()

    }

    /**
     * Inside accessViews, chargeWalletButton is referenced without the binding prefix.
     */
    private fun setupActions() = accessViews {
        chargeWalletButton.setOnClickListener {
            navigate(ChargeWalletFragment().apply {
                setProductInquiryType("NajiServicePlateNumbersInquiry")
            })
        }
    }

    override val showNajiWallet: Boolean get() = true

    override fun getToolbarAction() {
        super.getToolbarAction()
        HelpBottomSheet(mainActivity(), getProductInquiryType(product)).show()
    }

    override fun showHelpIcon(): Boolean = true

    override fun onInquiryButtonClicked(vararg userInput: String) {
        // This runs before validation, so it happens on every click, even when the fields are
        // empty.
        CallIntentHelper.handle(requireContext(), true)
        // userInput[0] is the national ID and userInput[1] the mobile number, matching input1 and
        // input2. If either fails isValid, this method does nothing further.
        if (userInput[0].checkEntered() && userInput[1].checkEntered()) {
            val plateNumber = CarPlateNumber(null, null, null, null).apply {
                mobileNumber = userInput[1]
                nationalID = userInput[0]
            }
            mainActivity().checkDirectInquiry(plateNumber) {
                // buyDirect gets a second CarPlateNumber with the same two fields. Its endpoint
                // comes from the inquiry type of "NajaPlateNumbers", the same string as product.
                mainActivity().buyDirect(
                    CarPlateNumber(null, null, null, null).apply {
                        mobileNumber = userInput[1]
                        nationalID = userInput[0]
                    },
                    getEndPointByInquiryType(getProductInquiryType("NajaPlateNumbers")),
                    product,
                    "NajiServicePlateNumbersInquiry",
                    "naji_direct_${product.getProductSimpleName()}"
                )
            }
        }
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // The history string is parsed once per field. find returns null when the key "NationalID"
        // or "MobileNumber" is absent, and that null is what setText receives.
        binding.input1.setText(inquiryHistory.value.splitStringToProperties().find {
            it.key == "NationalID"
        }?.value)
        binding.input2.setText(inquiryHistory.value.splitStringToProperties().find {
            it.key == "MobileNumber"
        }?.value)

    }
}
