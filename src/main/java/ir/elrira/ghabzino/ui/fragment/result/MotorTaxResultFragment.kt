/*
 * Displays a motor transfer-tax inquiry result as one card of labelled fields and turns the
 * continue button into a link to the result's payment URL. setMotorTaxResult supplies the data
 * that the card, inquiryHistory and the button handler read; while it is null the card is left
 * unbound and no URL is opened. No payment or debt total is passed on, and the button is enabled
 * from the start with its own label.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.ColorResources
import unnamed.DisplayField
import unnamed.DrawableResources
import unnamed.InquiryInfo
import unnamed.InquiryResult4
import unnamed.OneArgFunction
import unnamed.MotorTaxBinder
import unnamed.ProductInsiderBinding
import unnamed.bindResultCardWithDefaults
import unnamed.openUrl
import ir.elrira.whygoogle.helper.formatAmount as withCurrency

class MotorTaxResultFragment : BaseNajiResultFragment<ProductInsiderBinding>(), AnalyticsEvents.ProductEvents {
    override val binder get() = MotorTaxBinder.binder
    private var motorTaxResult: InquiryResult4? = null

    override fun initInsiderView(insiderContentBinding: ProductInsiderBinding) {
        // PaidAmount gets the currency only when it parses as a Long; any other text is shown as
        // it is.
        motorTaxResult?.Result?.apply {
            // The total, paid and remaining amounts carry the rial currency.
            // The download row opens receiptCertificate and does nothing
            // when it is null.
            insiderContentBinding.resultCard.bindResultCardWithDefaults(
                mainActivity = mainActivity,
                title = "مالیات انتقال موتور",
                items = listOf(
                    DisplayField(
                        key = "اطلاعات موتور",
                        value = CarInfo
                    ),
                    DisplayField(
                        key = "مالک",
                        value = FullName
                    ),
                    DisplayField(
                        key = "مدل موتور",
                        value = Model
                    ),
                    DisplayField(
                        key = "شناسه نسیم",
                        value = NasimID
                    ),
                    DisplayField(
                        key = "مبلغ کل",
                        value = TotalAmount.withCurrency("ریال")
                    ),
                    DisplayField(
                        key = "مبلغ پرداخت شده", value = PaidAmount.toLongOrNull()?.withCurrency("ریال") ?: PaidAmount
                    ),
                    DisplayField(
                        key = "مبلغ قابل پرداخت",
                        value = RemainingAmount.withCurrency("ریال")
                    ),
                    DisplayField(
                        key = "مفاصا حساب",
                        value = "دانلود",
                        textColor = ColorResources.color_primary,
                        icon = DrawableResources.ic_download_file,
                        onValueClicked = OneArgFunction {
                            ReceiptCertificate?.openUrl(mainActivity, null)
                        }
                    )
                ),
                isTimeAndDateOfUseVisible = true
            )
        }
    }

    override val inquiryHistory: InquiryInfo? get() {
        return motorTaxResult?.Inquiry
    }

    /**
     * Both totals are null, so this screen passes no amount to the base class.
     */
    override val totalPaymentAmount: Long? get() {
        return null
    }

    override val totalDebtAmount: Long? get() {
        return null
    }

    /**
     * Enabled without a selection step, as there is nothing to choose on this screen.
     */
    override val defaultEnableConfirmAndContinueBtn get() = true

    override fun onConfirmAndContinueBtnClicked() {
        // The event report and the URL opening both run inside handleVPN's block; a null
        // PaymentUrl opens nothing.
        handleVPN {
            reportMoreInfoEvent(productEventNameAbbreviation)
            motorTaxResult?.Result?.PaymentUrl?.openUrl(mainActivity, null)
        }
    }

    override val confirmAndContinueBtnText: String get() = "توضیحات بیشتر"

    /**
     * Has to be called before the view is built for the card to be filled.
     */
    fun setMotorTaxResult(motorTaxResult: InquiryResult4?) {
        this.motorTaxResult = motorTaxResult
    }
}
