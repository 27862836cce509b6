/*
 * Starts a third-party insurance inquiry from a national ID and a unique policy code, with the
 * basket icon hidden. A click calls buyDirect at once, with no checkDirectInquiry step before it.
 * The request carries a CarPlateNumber holding nationalID and uniqueInsurancePolicy. A history
 * item restores the same two fields through CarPlateNumber.createFromString.
 */
package ir.elrira.ghabzino.ui.fragment.twoInputProduct

import android.text.InputType
import inquiry.buyDirect
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.g

class ThirdPartyInsuranceInquiryFragment : BaseTwoInputFragment() {
    override val product: String get() = "ThirdPartyInsuranceInquiry"
    override val najiTypeName: String = "ThirdPartyInsuranceInquiry"
    override val input1Hint: String get() = "کد ملی"
    override val input2Hint: String get() = "کد یکتای بیمه\u200cنامه"
    override val input1InputType: Int get() = InputType.TYPE_CLASS_NUMBER
    override val input2InputType: Int get() = InputType.TYPE_CLASS_NUMBER
    override fun showBasketIcon(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        setupActions()
        binding.historyBtn.g()
    }

    private fun setupActions() = accessViews {
        chargeWalletButton.setOnClickListener {
            navigate(ChargeWalletFragment().apply {
                // The property is assigned directly here, and it must match najiTypeName so the
                // charge is tied to this service.
                productInquiryType = "ThirdPartyInsuranceInquiry"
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
        // The values come from the bound views, not from userInput. The fourth argument is the
        // inquiry type derived from product.
        mainActivity().buyDirect(
            CarPlateNumber().apply {
                nationalID = binding.input1.text.toString()
                uniqueInsurancePolicy = binding.input2.text.toString()
            },
            "ThirdPartyInsuranceInquiry",
            product,
            getProductInquiryType(product),
            "naji_direct_${product.getProductSimpleName()}"
        )
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // Inside run, nationalID and uniqueInsurancePolicy refer to the parsed object's fields.
        CarPlateNumber.createFromString(inquiryHistory.value).run {
            binding.input1.setText(nationalID)
            binding.input2.setText(uniqueInsurancePolicy)
        }
    }
}
