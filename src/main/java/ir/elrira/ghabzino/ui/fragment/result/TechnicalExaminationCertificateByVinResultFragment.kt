/*
 * Builds a result screen that reports whether a vehicle holds a technical examination certificate,
 * using the Detail part of `output`. The screen shows a has or does-not-have line, the test type
 * and the expiry date. Payment details are hidden, no total is given and the confirm button does
 * nothing, so the screen is read-only.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.ColorResources
import unnamed.ContainerBinding
import unnamed.Inquiry
import unnamed.InquiryOutput4
import unnamed.StringIds
import unnamed.SummaryItem
import unnamed.bindResultButton

class TechnicalExaminationCertificateByVinResultFragment :
    BaseNajiResultFragment<ContainerBinding>() {

    /**
     * Must be assigned before the view is built; a null value shows the does-not-have text, a
     * warning colour and empty summary values.
     */
    var output: InquiryOutput4? = null
    override val binder: (LayoutInflater) -> ContainerBinding
        get() = ContainerBinding::inflate

    override val inquiryHistory: Inquiry?
        get() = output?.Inquiry

    override val paymentDetailsVisibility: Boolean
        get() = false
    override val totalPaymentAmount: Long?
        get() = null

    override fun initInsiderView(insiderContentBinding: ContainerBinding) {
        // A missing Detail or a null HasCertificate counts as no certificate.
        val hasCertificate = output?.Detail?.HasCertificate ?: false
        val result = if (hasCertificate) getString(StringIds.has) else getString(StringIds.does_not_have)
        // The primary colour marks a certificate and the warning colour marks its absence,
        // matching the subtitle text chosen above.
        val resultColor = if (hasCertificate) ColorResources.color_primary else ColorResources.state_warning

        // Amount is fixed at 0 and the click lambda is empty; only isAvailable and the subtitle
        // colour change with the certificate state.
        insiderContentBinding.includedBinding.bindResultButton(
            mainActivity = mainActivity,
            amount = 0L,
            subTitle = result,
            title = getString(StringIds.technical_examination_status),
            firstItem = SummaryItem(getString(StringIds.test_type), output?.Detail?.TestType ?: ""),
            secondItem = SummaryItem(
                getString(StringIds.expiration_date),
                output?.Detail?.CertificateExpireDate ?: ""
            ),
            productAbbreviation = "TECI",
            isAvailable = hasCertificate,
            subTitleColor = resultColor
        ) {}
    }

    /**
     * Left empty because this screen offers no further step.
     */
    override fun onConfirmAndContinueBtnClicked() {
    }
}
