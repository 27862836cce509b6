/*
 * Adds a VIN text field to the plate input for a technical-inspection inquiry. The inquiry stops
 * with a field error when the VIN is empty. Otherwise the VIN is stored on the plate and sent to
 * `singleInquiry` with the fixed endpoint "TechnicalExaminationCertificateInquiry". A history
 * entry restores the plate through the base class and the VIN from its parsed value. The wallet
 * layout opens `ChargeWalletFragment` for that same fixed inquiry type.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import android.text.InputType
import inquiry.singleInquiry
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import unnamed.show

class TechnicalInspectionInquiryFragment : PlateInputBaseFragment() {

    override val najiTypeName: String = "TechnicalExaminationCertificateInquiry"

    override val product: String
        get() = "TECHNICAL_INSPECTION"

    override val showNajiWallet: Boolean
        get() = true

    override fun onCreate() {
        super.onCreate()
        setupActions()
        // Reuses the generic `input1Et` field for the VIN and switches it to plain text input.
        show(binding.input1Et)
        binding.input1Et.hint = "کد VIN"
        binding.input1Et.inputType = InputType.TYPE_CLASS_TEXT
        show(binding.historyBtn)
    }

    /**
     * Only an empty field is rejected, in which case the error is shown and nothing is sent. The
     * VIN is written onto the given plate object before the call.
     */
    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        if (binding.input1Et.text.toString().isEmpty()) {
            binding.input1Et.error = "کد VIN خودرو را وارد کنید."
            return
        }
        plateNumber.VIN = binding.input1Et.text.toString()
        callApi(plateNumber)
    }

    /**
     * After the base class restores the plate, the VIN is read back from the same history string.
     * The wallet click handler is then registered again.
     */
    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        val plateNumber = CarPlateNumber.createFromString(inquiryHistory.value)
        binding.input1Et.setText(plateNumber.VIN)
        setupActions()
    }

    private fun setupActions() {
        accessViews {
            najiWalletLayout.setOnClickListener {
                val chargeWalletFragment = ChargeWalletFragment()
                chargeWalletFragment.productInquiryType = "TechnicalExaminationCertificateInquiry"
                start(chargeWalletFragment)
            }
        }
    }

    /**
     * The endpoint is fixed, while the inquiry type and the tag name are both derived from
     * `product`.
     */
    private fun callApi(plateNumber: CarPlateNumber) {
        singleInquiry(
            mainActivity(),
            plateNumber,
            "TechnicalExaminationCertificateInquiry",
            product,
            product.getProductInquiryType(),
            "naji_direct_${product.getProductSimpleName()}"
        )
    }
}
