/*
 * Shows a bill-image history entry. Its title, amount, time and image link come from
 * outputGetEndUserBillImageInquiryHistoryDetail instead of outputResult, and the messages list is
 * hidden. The confirm button opens the bill image in place of the receipt.
 */
package ir.elrira.ghabzino.ui.fragment.history

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import unnamed.GetEndUserBillImageInquiryHistoryDetailOutput
import unnamed.Inquiry
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.openUrl as launchLink

class BillImageHistoryDetailsFragment :
    BaseHistoryDetailsFragment(),
    AnalyticsEvents.BillImageEvents {

    /**
     * Reads the bill-image output, so outputResult does not affect the card title.
     */
    override val billTypeShowName: String
        get() = outputGetEndUserBillImageInquiryHistoryDetail?.typeShowName ?: ""

    var outputGetEndUserBillImageInquiryHistoryDetail: GetEndUserBillImageInquiryHistoryDetailOutput? =
        null

    /**
     * Here inquiryHistory comes from the bill-image result. It does not affect mInquiryType, which
     * the delete request still resolves from outputResult or inquiryType.
     */
    override val inquiryHistory: Inquiry?
        get() = outputGetEndUserBillImageInquiryHistoryDetail?.result?.inquiry

    /**
     * Amount is formatted in rials. Both rows are always present, and their values are null when
     * the output is unset.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(
                "مبلغ",
                outputGetEndUserBillImageInquiryHistoryDetail?.amount?.formatAmount(
                    "ریال"
                )
            ),
            SummaryItem("زمان", outputGetEndUserBillImageInquiryHistoryDetail?.dateTime)
        )

    override val messagesVisibility: Boolean
        get() = false

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    override val confirmAndContinueBtnText: String
        get() = "دریافت تصویر قبض"

    override fun onConfirmAndContinueBtnClicked() {
        // Reports with eventReferer, or "" when it is null, before opening the image URL. Nothing
        // opens if the URL is missing.
        reportDownloadImageEvent(productEventNameAbbreviation, eventReferer ?: "")
        outputGetEndUserBillImageInquiryHistoryDetail?.result?.billImageUrl?.launchLink(
            mainActivity,
            null
        )
    }
}
