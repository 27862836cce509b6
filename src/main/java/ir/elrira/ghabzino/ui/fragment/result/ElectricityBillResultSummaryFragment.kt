/*
 * Shows the summary of one electricity bill inquiry and lets the user pay it, add it to the cart,
 * or open its detail and image screens. Every override reads `billResultOutput`, so that field
 * must be set before the view is built. Whether the bill can be paid comes from
 * `isBillValidForPayment`, which decides both the payable amount and whether the confirm button
 * starts enabled. `initInsiderView` fills the summary views through `initBillResultSummary`. The
 * analytics overrides pass their arguments straight on to `AnalyticsEventReporter`.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillImageInquiryFragment
import unnamed.AnalyticsEventReporter
import unnamed.BillItem
import unnamed.BillProductCatalog
import unnamed.ColorResources
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.Inquiry
import unnamed.ProductModel
import unnamed.ResultBillsElectricitySummaryBinding
import unnamed.ResultBillsElectricitySummaryInflater
import unnamed.StyleIds
import unnamed.formatAmount
import unnamed.setTextAndVisibility
import unnamed.setupButton

class ElectricityBillResultSummaryFragment :
    BillsSettlementFragment<ResultBillsElectricitySummaryBinding>(),
    AnalyticsEvents.BillImageEvents, AnalyticsEvents.BillDetailsEvents {
    /**
     * Holds the bill and inquiry result. When it is null, both IDs become empty strings, the
     * amount is null, settlement is false and `initInsiderView` writes nothing.
     */
    var billResultOutput: BillItem? = null

    /**
     * `orEmpty` returns an empty string instead of null when the bill or its ID is missing.
     */
    override val billID
        get() = billResultOutput?.bill?.billID.orEmpty()

    override val paymentID
        get() = billResultOutput?.bill?.paymentID.orEmpty()

    override val binder: (LayoutInflater) -> ResultBillsElectricitySummaryBinding
        get() = ResultBillsElectricitySummaryBinding::inflate

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = isBillValidForPayment

    /**
     * Yields null for a bill that cannot be paid. For example, a bill with amount 500000 but
     * `isValidForPayment` false gives null, not 500000.
     */
    override val totalPaymentAmount
        get() = if (isBillValidForPayment) {
            billResultOutput?.bill?.amount
        } else null

    /**
     * Comparing with `true` turns a missing bill or a null flag into false.
     */
    override val validForSettlement: Boolean
        get() = billResultOutput?.bill?.validForSettlement == true

    override val inquiryHistory: Inquiry?
        get() = billResultOutput?.inquiry

    override val billSettlementProduct: ProductModel
        get() = BillProductCatalog.getProduct(
            "BILL_SETTLEMENT_ELECTRICITY",
            mainActivity
        )

    override val cartIconVisibility: Boolean
        get() = true

    override fun initInsiderView(insiderContentBinding: ResultBillsElectricitySummaryBinding) {
        // The status text is null for a payable bill, so the status label is hidden. Otherwise it
        // shows the bill's `paymentStatusShowName`.
        billResultOutput?.bill?.apply {
            initBillResultSummary(
                amount = amount,
                paymentDeadline = paymentDate,
                statusText = if (isValidForPayment) null else paymentStatusShowName
            )
        }
    }

    /**
     * Adds to the cart only when `billToPay` exists. Otherwise the call does nothing. The inquiry
     * ID can still be null.
     */
    override fun continueProcedureForAddBillsToCart() {
        billResultOutput?.billToPay?.let { billToPay ->
            addBillToCart(
                billToPay,
                billResultOutput?.inquiry?.ID
            )
        }
    }

    /**
     * Writes into `insiderContentBinding`, so the binding must already be inflated when this is
     * called.
     */
    fun initBillResultSummary(amount: Long, statusText: String?, paymentDeadline: String) {
        insiderContentBinding.apply {
            // Visibility follows `statusText != null`. An empty but non-null string still shows
            // the view, with no text.
            tvPaymentStatus.setTextAndVisibility(
                statusText.orEmpty(),
                statusText != null,
                null
            )
            tvPaymentDeadline.text = paymentDeadline
            // Formats the amount with the currency suffix given here.
            tvTotalPaymentAmount.text = amount.formatAmount("ریال")
            btnGetBillDetail.setupButton(
                text = "مشاهده جزئیات",
                icon = DrawableResources.ic_bill_get_details,
                textColor = ColorResources.color_primary,
                textStyle = StyleIds.ButtonTextStyleSmall,
                padding = Pair(DimenResources.margin_8, DimenResources.margin_8),
                backgroundRes = DrawableResources.background_outlined_button_radius_8,
                clickListener = View.OnClickListener {
                    // Passes the fixed text shown here as the inquiry ID argument, not the
                    // inquiry's actual ID.
                    reportClickDetailEvent(productEventNameAbbreviation, "inquiry")
                    // `billID` and `inquiryHistory` are read when the button is clicked, not when
                    // it is set up, so the screen opened uses the current `billResultOutput`.
                    start(ElectricityBillDetailsInquiryFragment().apply {
                        billId = billID
                        inquiryId = inquiryHistory?.ID
                    }, null)
                }
            )
            btnDownloadBillImage.setupButton(
                text = "دریافت تصویر",
                icon = DrawableResources.ic_bill_download_image,
                textColor = ColorResources.color_primary,
                textStyle = StyleIds.ButtonTextStyleSmall,
                padding = Pair(DimenResources.margin_8, DimenResources.margin_8),
                backgroundRes = DrawableResources.background_outlined_button_radius_8,
                clickListener = View.OnClickListener {
                    // Reports the PDF download event before opening the image inquiry screen.
                    reportBillPdfDownloadEvent(productEventNameAbbreviation)
                    start(ElectricityBillImageInquiryFragment().apply {
                        billId = billID
                        inquiryId = inquiryHistory?.ID
                    }, null)
                }
            )
        }
    }

    /**
     * Shared by `defaultEnableConfirmAndContinueBtn` and `totalPaymentAmount`. A null bill or flag
     * counts as not payable.
     */
    private val isBillValidForPayment: Boolean
        get() = billResultOutput?.bill?.isValidForPayment == true

    override fun reportWalletPaymentSuccessEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        walletAmount: Long
    ) = AnalyticsEventReporter.reportWalletPaymentSuccess(productEventNameAbbreviation, walletAmount)

    override fun reportBillCreateSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportBillCreateSuccess(productEventNameAbbreviation)

    override fun reportBillCreateFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        source: String?,
        errorDescription: String?
    ) = AnalyticsEventReporter.reportBillCreateFail(
        productEventNameAbbreviation,
        source,
        errorDescription
    )

    /**
     * Unlike the other reporters, this one also passes the fragment itself as the first argument.
     */
    override fun reportGoBankBillImageEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        onlinePaymentAmount: Long?,
        bankName: String?,
        walletAmount: Long?,
        walletStatus: String?
    ) = AnalyticsEventReporter.reportGoBankBillImage(
        this, productEventNameAbbreviation, onlinePaymentAmount, bankName, walletAmount, walletStatus
    )

    override fun reportPaymentCallbackBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportPaymentCallbackBillImage(productEventNameAbbreviation)

    override fun reportBillPdfDownloadEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportBillPdfDownload(productEventNameAbbreviation)

    override fun reportBillPdfDownloadSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) =
        AnalyticsEventReporter.reportBillPdfDownloadSuccess(productEventNameAbbreviation)

    override fun reportBillPdfDownloadFailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        source: String?,
        errorDescription: String?
    ) = AnalyticsEventReporter.reportBillPdfDownloadFail(
        productEventNameAbbreviation,
        source,
        errorDescription
    )

    override fun reportDownloadImageEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        inquiryID: String
    ) = AnalyticsEventReporter.reportDownloadBillImage(productEventNameAbbreviation, inquiryID)

    override fun reportClickDetailEvent(
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        inquiryID: String
    ) = AnalyticsEventReporter.reportClickDetail(productEventNameAbbreviation, inquiryID)
}
