/*
 * Gathers the insurance owner's birth date, national code and address. Each input's callback
 * stores its value in a field and then re-runs the same check, so the continue button reflects all
 * three fields after any single change.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.insurance

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment

import unnamed.Inquiry
import unnamed.MobileInsuranceOwnerDataBinding
import unnamed.bindTextChanges
import unnamed.setToDatePicker
import unnamed.setToEditText

class MobileInsuranceEnterOwnerDataFragment :
    BaseResultFragment<MobileInsuranceOwnerDataBinding>() {
    /**
     * These stay null until their picker or text watcher first reports a value, which keeps the
     * button disabled at first.
     */
    private var birthdate: String? = null
    private var nationalCode: String? = null
    private var address: String? = null
    override val inquiryHistory: Inquiry?
        get() = null
    override val binder: (LayoutInflater) -> MobileInsuranceOwnerDataBinding
        get() = MobileInsuranceOwnerDataBinding::inflate
    override val totalPaymentAmount: Long?
        get() = null

    override fun onConfirmAndContinueBtnClicked() {

    }

    override fun initInsiderView(insiderContentBinding: MobileInsuranceOwnerDataBinding) {
        insiderContentBinding.birthDateEt.setToDatePicker(
            mainActivity,
            "تاریخ تولد"
        ) { birthdate ->
            this.birthdate = birthdate
            handleContinueBtnEnable()
        }
        insiderContentBinding.uniqueNumEt.setToEditText(
            "کد ملی",
            inputType = 2,
            maxLength = 10
        )
        bindTextChanges(insiderContentBinding.uniqueNumEt.editText){ nationalCode->
            this.nationalCode = nationalCode
            handleContinueBtnEnable()
        }
        insiderContentBinding.addressEt.setToEditText("آدرس")
        bindTextChanges(insiderContentBinding.addressEt.editText){address->
            this.address = address
            handleContinueBtnEnable()
        }
    }

    /**
     * Enabled only when the birth date and address are non-empty and the national code has exactly
     * 10 characters; for example, a nine-character code such as "123456789" keeps it disabled even
     * with the other two filled.
     */
    private fun handleContinueBtnEnable() {
        enableContinueBtn(
            !birthdate.isNullOrEmpty()
                    && nationalCode != null &&  nationalCode?.length == 10
                    && !address.isNullOrEmpty()
        )
    }
}
