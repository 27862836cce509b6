/*
 * Shows a passport-image inquiry record held in najiInquiryHistoryDetail. Every getter reads that
 * field on access, so it must be assigned before the screen reads them, or values come out null or
 * empty. A private getter reaches the nested inquiry output, which supplies the inquiry and the
 * image URL. The confirm button is enabled from the start, messages are hidden, and clicking
 * downloads the passport image.
 */
package ir.elrira.ghabzino.ui.fragment.history

import ir.elrira.ghabzino.R
import unnamed.Inquiry
import unnamed.NajiInquiryHistoryDetail
import unnamed.NajiServicePassportImageInquiryOutput
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.openUrl

class NajiPassportImageHistoryDetailsFragment : BaseHistoryDetailsFragment() {

    /**
     * Public and mutable; each property below reads it on every access, so a later assignment
     * shows up on the next read.
     */
    var najiInquiryHistoryDetail: NajiInquiryHistoryDetail? = null

    /**
     * Null when the detail or its nested output is missing.
     */
    override val inquiryHistory: Inquiry?
        get() = najiServicePassportImageInquiryOutput?.inquiry

    override val confirmAndContinueBtnText: String
        get() = getString(R.string.download_passport_image)
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true
    override val messagesVisibility: Boolean
        get() = false
    override val billTypeShowName: String
        get() = najiInquiryHistoryDetail?.typeShowName ?: ""

    /**
     * Reports the event first, then opens the image URL only when every link from the detail down
     * to imageUrl is non-null.
     */
    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(getProductEventNameAbbreviation())
        najiServicePassportImageInquiryOutput?.detail?.ePass?.imageUrl?.let { it.openUrl(mainActivity, null) }
    }

    /**
     * Labels come from string resources, so reading this needs the fragment attached to a context.
     * The first three values are looked up on the inquiry by the keys shown. Amount is formatted
     * only when the detail exists. Time falls back to a placeholder resource, while the other rows
     * may be null.
     */
    override val extraInfo: List<SummaryItem>
        get() = listOf(
            SummaryItem(getString(R.string.birth_date),
                najiInquiryHistoryDetail?.najiServicePassportImage?.inquiry?.getValueByKey(
                    "BirthDate"
                )),
            SummaryItem(getString(R.string.national_id),
                najiInquiryHistoryDetail?.najiServicePassportImage?.inquiry?.getValueByKey(
                    "NationalID"
                )),
            SummaryItem(getString(R.string.phone_number),
                najiInquiryHistoryDetail?.najiServicePassportImage?.inquiry?.getValueByKey(
                    "MobileNumber"
                )),
            SummaryItem(getString(R.string.amount_label),
                najiInquiryHistoryDetail?.let { it.amount.formatAmount("\u0631\u06cc\u0627\u0644") }),
            SummaryItem(
                getString(R.string.time),
                najiInquiryHistoryDetail?.dateTime
                    ?: getString(R.string.empty_value_placeholder)
            ),
        )

    /**
     * Shortcut to the nested output, shared by inquiryHistory and the click handler.
     */
    private val najiServicePassportImageInquiryOutput: NajiServicePassportImageInquiryOutput?
        get() = najiInquiryHistoryDetail?.najiServicePassportImage
}
