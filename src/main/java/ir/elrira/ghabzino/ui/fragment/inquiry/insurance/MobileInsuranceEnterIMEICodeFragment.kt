/*
 * Collects a phone's IMEI as the first step of the mobile insurance flow, shown inside the
 * result-style base screen with no inquiry history or payment amount. Typing only re-evaluates the
 * continue button, and confirming moves on to the owner data screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.insurance

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment

import unnamed.ColorResources
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.ImeiContentBinding
import unnamed.Inquiry
import unnamed.bindTextChanges
import unnamed.getColorCompat as getColor
import unnamed.dimen
import unnamed.setToIconEditText

class MobileInsuranceEnterIMEICodeFragment : BaseResultFragment<ImeiContentBinding>() {
    override val inquiryHistory: Inquiry?
        get() = null
    override val binder: (LayoutInflater) -> ImeiContentBinding
        get() = ImeiContentBinding::inflate
    override val totalPaymentAmount: Long?
        get() = null
    override val confirmAndContinueBtnText: String?
        get() = "تایید"

    override fun initInsiderView(insiderContentBinding: ImeiContentBinding) {
        val imeiCodeInputLayoutBinding = insiderContentBinding.itemBinding
        imeiCodeInputLayoutBinding.setToIconEditText(
            "کد IMEI",
            2,
            DrawableResources.ocr_ic_camera,
            getColor(
                mainActivity,
                ColorResources.color_primary
            ),
            {},
            15,
            margin = dimen(DimenResources.margin_8)
        )
        // The button is enabled only at exactly 15 characters, so 14 or 16 both keep it disabled;
        // every text change recomputes this.
        bindTextChanges(imeiCodeInputLayoutBinding.inputBinding.editText) { imei ->
            enableContinueBtn(imei.length == 15)
        }
    }

    override fun onConfirmAndContinueBtnClicked() {
        start(MobileInsuranceEnterOwnerDataFragment(), null)
    }
}
