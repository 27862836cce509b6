/*
 * Shows every licence returned by a licence status inquiry, under a header that counts them. The
 * result can be set through setDrivingLicenceStatusResult or through the output property, and both
 * store the same field. initInsiderView reads that field once to fill the header and the list.
 * Unlike the other Naji result screens, it does not return early when the result is null: it shows
 * a count of zero and an empty list.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.InfoCardAdapter
import unnamed.Inquiry
import unnamed.License
import unnamed.LicenseOutput
import unnamed.NajaDrivingLicenceStatusResultBinding
import unnamed.prepare

class NajaDrivingLicenceStatusResultFragment :
    BaseNajiResultFragment<NajaDrivingLicenceStatusResultBinding>() {

    /**
     * Null until set. Both the count and the list treat null as no licences.
     */
    private var drivingLicenceStatusResult: LicenseOutput? = null

    override val binder: (LayoutInflater) -> NajaDrivingLicenceStatusResultBinding
        get() = NajaDrivingLicenceStatusResultBinding::inflate
    override val inquiryHistory: Inquiry? get() = drivingLicenceStatusResult?.Inquiry
    override val paymentDetailsVisibility: Boolean
        get() = false
    override val totalPaymentAmount: Long?
        get() = null

    override fun initInsiderView(insiderContentBinding: NajaDrivingLicenceStatusResultBinding) {
        insiderContentBinding.run {

            d.isVisible = true
            c.text = "تعداد گواهینامه"
            // Uses 0 when either the result or its Licenses list is null. For example, three
            // licences produce the text "3 عدد".
            e.text = "${drivingLicenceStatusResult?.Licenses?.size ?: 0} عدد"

            b.run {
                prepare()
                // The empty-list fallback means an adapter is always attached, even when the
                // inquiry returned no licences.
                setAdapter(
                    InfoCardAdapter(
                        mainActivity,
                        drivingLicenceStatusResult?.Licenses
                            ?: emptyList<License>()
                    )
                )
            }
        }
    }

    override fun onConfirmAndContinueBtnClicked() {

    }

    fun setDrivingLicenceStatusResult(result: LicenseOutput?) {
        drivingLicenceStatusResult = result
    }

    /** The same result under the name the older Naji history list sets it by. */
    var output: LicenseOutput?
        get() = drivingLicenceStatusResult
        set(value) = setDrivingLicenceStatusResult(value)
}
