/*
 * Shows a car transfer tax inquiry result inside the shared Naji result screen. When
 * initInsiderView runs, it reads carTaxResult and fills the result card with summary rows: vehicle
 * and owner details, three amounts formatted in rials, and a download row. The confirm button is
 * enabled by default. Tapping it reports a more-info event and then opens the result's PaymentUrl.
 * carTaxResult, set directly or through output, must hold the response before the view is built or
 * the button is tapped. Both payment totals are null. The analytics overrides pass their arguments
 * on to the matching AnalyticsEventReporter calls.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.AnalyticsEventReporter
import unnamed.ColorResources
import unnamed.InquiryResult4
import unnamed.OneArgFunction
import unnamed.DrawableResources
import unnamed.InsiderContentLayoutBinding
import unnamed.SummaryItem
import ir.elrira.whygoogle.helper.openUrl as asUrl
import unnamed.bindResultCardWithDefaults as bind
import ir.elrira.whygoogle.helper.formatAmount as formatWithUnit

class CarTaxResultFragment :
    BaseNajiResultFragment<InsiderContentLayoutBinding>(),
    AnalyticsEvents.ProductEvents {

    override val binder: (LayoutInflater) -> InsiderContentLayoutBinding
        get() = InsiderContentLayoutBinding::inflate

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    override val confirmAndContinueBtnText: String?
        get() = "توضیحات بیشتر"

    override fun onConfirmAndContinueBtnClicked() {
        // The event report and the URL opening both run inside the block given to handleVPN, so
        // handleVPN decides whether and when they happen.
        handleVPN {
            reportMoreInfoEvent(productEventNameAbbreviation)
            // If carTaxResult or its Result is null, only the event is reported and nothing is
            // opened.
            carTaxResult?.Result?.apply {
                // A null PaymentUrl skips the call, so the tap then only records the event.
                PaymentUrl?.asUrl(
                    mainActivity,
                    null
                )
            }
        }
    }

    /**
     * Neither total is computed here; this screen supplies no amount to the base class's total
     * fields.
     */
    override val totalPaymentAmount: Long? get() = null
    override val totalDebtAmount: Long? get() = null

    /**
     * initInsiderView reads this when it is called, so a result assigned after the card is bound
     * does not refresh the rows.
     */
    var carTaxResult: InquiryResult4? = null

    /** The same result under the name the older Naji history list sets it by. */
    var output: InquiryResult4?
        get() = carTaxResult
        set(value) { carTaxResult = value }

    /**
     * The history entry comes from the same response and stays null until carTaxResult is
     * assigned.
     */
    override val inquiryHistory get() = carTaxResult?.Inquiry

    override fun initInsiderView(contentLayoutBinding: InsiderContentLayoutBinding) {
        // The card is bound only when Result is present; otherwise the inflated layout is left
        // empty. TotalAmount and RemainingAmount are formatted directly. PaidAmount is a string
        // that is formatted only if toLongOrNull parses it; for example, "1500000" is shown with
        // the rial unit, while "abc" parses to null and is shown unchanged.
        carTaxResult?.Result?.let { result ->
            contentLayoutBinding.resultCardLayout.bind(
                mainActivity,
                "مالیات انتقال خودرو",
                false,
                null,
                null,
                items = listOf(
                    SummaryItem(
                        "اطلاعات خودرو",
                        result.CarInfo
                    ),
                    SummaryItem(
                        "مالک",
                        result.FullName
                    ),
                    SummaryItem(
                        "مدل خودرو",
                        result.Model
                    ),
                    SummaryItem(
                        "شناسه نسیم",
                        result.NasimID
                    ),
                    SummaryItem(
                        "مبلغ کل",
                        result.TotalAmount.formatWithUnit("ریال")
                    ),
                    SummaryItem(
                        "مبلغ پرداخت شده",
                        result.PaidAmount.toLongOrNull()?.formatWithUnit("ریال") ?: result.PaidAmount
                    ),
                    SummaryItem(
                        "مبلغ قابل پرداخت",
                        result.RemainingAmount.formatWithUnit("ریال")
                    ),
                    SummaryItem(
                        "مفاصا حساب",
                        "دانلود",
                        textColor = ColorResources.color_primary,
                        icon = DrawableResources.ic_download_file,
                        onValueClicked = OneArgFunction {
                            // The download row opens the certificate link on tap; a null
                            // ReceiptCertificate makes the tap do nothing.
                            result.ReceiptCertificate?.asUrl(mainActivity, null)
                        }
                    ),
                )
            )
        }
    }

    /**
     * This and the report methods after it add no logic of their own; each passes its parameters
     * through to a same-purpose AnalyticsEventReporter call.
     */
    override fun reportShareEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareAbbreviation(
            productEventNameAbbreviation
        )
    }

    override fun reportShareTextReceipt(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareTextReceipt(
            productEventNameAbbreviation
        )
    }

    override fun reportShareImageReceipt(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportShareImageReceipt(
            productEventNameAbbreviation
        )
    }

    override fun reportMoreInfoEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportMoreInfo(
            productEventNameAbbreviation
        )
    }

    override fun reportOtpSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportOtpSuccess(
            productEventNameAbbreviation
        )
    }

    override fun reportOtpFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        code: String,
        errorMessage: String
    ) {
        // The code and error message are passed through as given; the fragment does no checking
        // before reporting them.
        AnalyticsEventReporter.reportOtpFail(
            productEventNameAbbreviation, code, errorMessage
        )
    }

    override fun reportInputOptionContactsEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportInputOptionContacts(
            productEventNameAbbreviation
        )
    }

    override fun reportInputOptionBarcodeEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportInputOptionBarcode(
            productEventNameAbbreviation
        )
    }

    override fun reportChooseHelpEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportChooseHelp(
            productEventNameAbbreviation
        )
    }

    override fun reportChooseInputTipsEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportChooseInputTips(
            productEventNameAbbreviation
        )
    }

    override fun reportConfirmPhoneNumberEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportConfirmPhoneNumber(
            productEventNameAbbreviation
        )
    }

    override fun reportPhoneNumberValidationFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        code: String?,
        errorMessage: String?
    ) {
        // Unlike the OTP failure report, the code and message may be null here and are passed on
        // without change.
        AnalyticsEventReporter.reportPhoneNumberValidationFail(
            productEventNameAbbreviation,
            code,
            errorMessage
        )
    }

    override fun reportPhoneNumberValidationSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEventReporter.reportPhoneNumberValidationSuccess(
            productEventNameAbbreviation
        )
    }

    override fun reportStartEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        category: Array<String>?,
        params: Map<String, Any?>?,
        durationInMs: Long?
    ) {
        AnalyticsEventReporter.reportStartAbbreviation(
            productEventNameAbbreviation,
            category,
            params,
            durationInMs
        )
    }

    override fun reportStartSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        inquiryID: String?,
        cost: Long?,
        category: Array<String>?,
        params: Map<String, Any?>?,
        status: Int?,
        action: String?,
        loadingDurationInSec: Long?
    ) {
        // All eight values are passed positionally in the order they were received, so the
        // parameter order must match the reporter's signature.
        AnalyticsEventReporter.reportStartSuccess(
            productEventNameAbbreviation,
            inquiryID,
            cost,
            category,
            params,
            status,
            action,
            loadingDurationInSec
        )
    }

    override fun reportStartFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        code: String,
        message: String?,
        params: Map<String, Any?>?,
        inquiryIDs: Array<String>?,
        source: String?,
        loadingDurationInSec: Long?
    ) {
        // Of the received values, inquiryIDs is not passed on; code, message, params, source and
        // the loading duration go through in that order.
        AnalyticsEventReporter.reportStartFail(
            productEventNameAbbreviation,
            code,
            message,
            params,
            source,
            loadingDurationInSec
        )
    }
}
