/*
 * Shows a driving-licence negative-point inquiry as one card with three rows, built by
 * bindResultCardWithDefaults. The result can be set through setDrivingLicenceNegativePointResult
 * or through the result property, and both write the same field. That field must be filled before
 * initInsiderView runs. The screen shows no payment details and no amount.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.Inquiry
import unnamed.NajaDrivingLicenceNegativePointResultBinding
import unnamed.Output3
import unnamed.SummaryItem
import unnamed.bindResultCardWithDefaults

class NajaDrivingLicenceNegativePointResultFragment :
    BaseNajiResultFragment<NajaDrivingLicenceNegativePointResultBinding>() {

    /**
     * Null until set. inquiryHistory and initInsiderView both read it.
     */
    private var drivingLicenceNegativePointResult: Output3? = null
    override val binder: (LayoutInflater) -> NajaDrivingLicenceNegativePointResultBinding
        get() = NajaDrivingLicenceNegativePointResultBinding::inflate
    override val inquiryHistory: Inquiry? get() = drivingLicenceNegativePointResult?.Inquiry
    override val paymentDetailsVisibility: Boolean
        get() = false
    override val totalPaymentAmount: Long?
        get() = null


    override fun initInsiderView(insiderContentBinding: NajaDrivingLicenceNegativePointResultBinding) {
        // With no result or no Detail, the function returns before binding, so the card stays
        // empty.
        val result =
            drivingLicenceNegativePointResult?.Detail ?: return
        // Point and Rule are shown as they arrive. AllowedToDrive picks the allowed label when
        // true and the not-allowed label when false.
        insiderContentBinding.b.bindResultCardWithDefaults(
            mainActivity = mainActivity,
            title = "نمره منفی",
            items = listOf(
                SummaryItem(
                    key = "نمره منفی",
                    value = result.Point,
                ),
                SummaryItem(
                    key = "وضعیت گواهینامه",
                    value = if (result.AllowedToDrive) "مجاز" else "غیر مجاز",
                ),
                SummaryItem(
                    key = "شناسه قانون",
                    value = result.Rule,
                )
            )
        )
    }

    override fun onConfirmAndContinueBtnClicked() {

    }

    /**
     * Only stores the value. The result property's setter also goes through this method.
     */
    fun setDrivingLicenceNegativePointResult(result: Output3?) {
        drivingLicenceNegativePointResult = result
    }

    /** The same result under the name the older Naji history list sets it by. */
    var result: Output3?
        get() = drivingLicenceNegativePointResult
        set(value) = setDrivingLicenceNegativePointResult(value)
}
