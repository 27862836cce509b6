/*
 * Runs a driving-licence negative-point inquiry with three inputs: licence number, national ID and
 * a mobile number added in a third field. The inquiry button is enabled only while all three
 * fields hold text. A button press packs the values into a CarPlateNumber for checkThen, whose
 * callback starts the inquiry. Picking a history record refills all three fields.
 */
package ir.elrira.ghabzino.ui.fragment.threeinputProduct

import android.text.InputType
import android.view.View
import unnamed.addTextWatcher
import helper.isEmpty
import helper.isNotEmpty
import helper.isValid
import helper.parseKeyValues
import inquiry.checkThen
import inquiry.startInquiry
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.applyViewDefaults
import helper.CallIntentHelper

class NajaDrivingLicenseNegativePointFragment : BaseTwoInputFragment() {

    override val input1Hint = "شماره گواهینامه"
    override val input2Hint = "کد ملی"
    /**
     * product feeds getProductInquiryType, whose result selects both the help sheet content and
     * the inquiry endpoint.
     */
    override val product = "NajaDrivingLicenceNegativePoint"
    override val showNajiWallet = true
    override val najiTypeName: String = "NajiServiceDrivingLicenseNegativePointInquiry"
    override fun getToolbarAction() {
        super.getToolbarAction()
        HelpBottomSheet(mainActivity(), getProductInquiryType(product)).show()
    }

    override fun showHelpIcon() = true

    /**
     * Runs from every field's text watcher, so the state is recomputed on each edit; with licence
     * and ID filled but the mobile field blank, the button stays disabled.
     */
    private fun changeEnableStatusOfInquiryButton() {
        binding.apply {
            inquiryBtn.isEnabled = !(input1Et.text.isEmpty() || input2Et.text.isEmpty() || input3Et.text.isEmpty())
        }
    }

    override fun onCreate() {
        super.onCreate()

        setupActions()

        binding.apply {

            input1Et.addTextWatcher { changeEnableStatusOfInquiryButton() }
            input1Et.inputType = InputType.TYPE_CLASS_NUMBER

            input2Et.addTextWatcher { changeEnableStatusOfInquiryButton() }
            input2Et.inputType = InputType.TYPE_CLASS_NUMBER

            input3Et.addTextWatcher { changeEnableStatusOfInquiryButton() }
            input3Et.applyViewDefaults()
            input3Et.hint = "شماره تلفن همراه"
            input3Et.inputType = InputType.TYPE_CLASS_NUMBER

            historyBtn.applyViewDefaults()

        }
    }

    private fun setupActions() {
        accessViews {
            najiWalletLayout.setOnClickListener(::openChargeWalletFragment)
        }
    }

    private fun openChargeWalletFragment(view: View?) {
        navigateTo(ChargeWalletFragment().apply {
            this.productInquiryType = "NajiServiceDrivingLicenseNegativePointInquiry"
        })
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        CallIntentHelper.setCallEnabled(requireContext(), true)
        // The first two values must pass isValid, while the mobile number is read from input3Et
        // rather than userInput and only needs to be non-empty.
        if (userInput[0].isValid() && userInput[1].isValid() && binding.input3Et.text.isNotEmpty()) {
            mainActivity().checkThen(CarPlateNumber(null, null, null, null).apply {
                licenseNumber = userInput[0]
                nationalID = userInput[1]
                mobileNumber =  binding.input3Et.text.toString()
            }) {
                // The callback builds a second CarPlateNumber with the same three values and calls
                // startInquiry with the product's endpoint, najiTypeName and a naji_direct_ tag
                // made from the product's simple name.
                mainActivity().startInquiry(CarPlateNumber(null, null, null, null).apply {
                    licenseNumber = userInput[0]
                    nationalID = userInput[1]
                    mobileNumber =  binding.input3Et.text.toString()
                }, getEndPointByInquiryType(getProductInquiryType(product)), product, najiTypeName, "naji_direct_${getProductSimpleName(product)}")
            }
        }
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // Each field is looked up by key in the parsed record; a key missing from the record
        // passes null to setText.
        binding.input1Et.setText(inquiryHistory.value.parseKeyValues().find {
            it.key == "LicenseNumber"
        }?.value)
        binding.input2Et.setText(inquiryHistory.value.parseKeyValues().find {
            it.key == "NationalID"
        }?.value)
        binding.input3Et.setText(inquiryHistory.value.parseKeyValues().find {
            it.key == "MobileNumber"
        }?.value)
    }

}
