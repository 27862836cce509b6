/*
 * Runs a driving licence status inquiry from two fields: a national ID and a mobile number. On
 * inquiry, both values are packed into a CarPlateNumber and passed to checkDirectInquiry, and only
 * inside its callback is buyDirect called to start the purchase. A history item is turned back
 * into the two fields with CarPlateNumber.createFromString. The wallet button opens
 * ChargeWalletFragment, which gets the same service type string as najiTypeName.
 */
package ir.elrira.ghabzino.ui.fragment.twoInputProduct

import android.text.InputType
import inquiry.buyDirect
import inquiry.checkDirectInquiry
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.g

class NajaDrivingLicenceStatusFragment : BaseTwoInputFragment() {

    override val product: String get() = "NajaDrivingLicenceStatus"
    override val najiTypeName: String = "NajiServiceDrivingLicenseStatusInquiry"
    override val input1Hint: String get() = "کد ملی"
    override val input2Hint: String get() = "شماره تلفن همراه"

    override fun onCreate() {
        super.onCreate()
        binding.historyBtn.g()
        // Input types are set after super.onCreate(). The national ID gets a numeric keyboard and
        // the mobile number gets a phone keyboard.
        binding.input1.inputType = InputType.TYPE_CLASS_NUMBER
        binding.input2.inputType = InputType.TYPE_CLASS_PHONE

        binding.chargeWalletButton.setOnClickListener {
            navigate(ChargeWalletFragment().apply {
                // This must stay equal to najiTypeName and to the string passed to buyDirect, so
                // that the wallet charge matches this service.
                setProductInquiryType("NajiServiceDrivingLicenseStatusInquiry")
            })
        }

    }

    override val showNajiWallet: Boolean get() = true

    override fun getToolbarAction() {
        super.getToolbarAction()
        // The help sheet content is chosen by the inquiry type derived from the product string.
        HelpBottomSheet(mainActivity(), getProductInquiryType(product)).show()
    }

    override fun showHelpIcon(): Boolean = true

    override fun onInquiryButtonClicked(vararg userInput: String) {
        // The values are read straight from the bound views. Neither field is checked for
        // blankness before the inquiry starts.
        val plateNumber = CarPlateNumber(null, null, null, null).apply {
            nationalID = binding.input1.text.toString()
            mobileNumber = binding.input2.text.toString()
        }
        // buyDirect runs only from the checkDirectInquiry callback. This keeps the order: check
        // first, then purchase.
        mainActivity().checkDirectInquiry(plateNumber) {
            mainActivity().buyDirect(
                plateNumber,
                "NajiServiceDrivingLicenseStatusInquiry",
                product,
                selectedSelectionItem?.inquiryType,
                "naji_direct_${product.getProductSimpleName()}"
            )
        }
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // The history value is a CarPlateNumber serialised as a string. Only its nationalID and
        // mobileNumber are restored into the fields.
        val plateNumber = CarPlateNumber.createFromString(inquiryHistory.value)
        binding.input1.setText(plateNumber.nationalID)
        binding.input2.setText(plateNumber.mobileNumber)
    }
}
