/*
 * Shows a card-to-card transfer receipt by mapping a TransferResultWrapper onto the properties
 * that the history-details base screen reads. The caller sets receiptCardToCard, the two bank icon
 * strings and the optional callback. Each getter reads the wrapper again on every access, so a
 * later assignment appears on the next read. The confirm button logs a download event and opens
 * the receipt link. The second button shares the receipt. Back invokes the callback before passing
 * the press to the base class.
 */
package ir.elrira.ghabzino.ui.fragment.result.cardToCard

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.fragment.history.BaseHistoryDetailsFragment
import unnamed.Inquiry
import unnamed.PairInputUtils
import unnamed.SummaryItem
import unnamed.TransferResultWrapper
import unnamed.openUrl

class CardToCardReceiptFragment : BaseHistoryDetailsFragment() {

    var receiptCardToCard: TransferResultWrapper? = null
    var sourceBankIcon: String = ""
    var destinationBankIcon: String = ""
    /**
     * Called with no arguments on back press, and its result is ignored.
     */
    var onCardToCardSuccessCallback: (() -> Unit?)? = null

    override val inquiryTypeObj: Inquiry? get() {
        return receiptCardToCard?.inquiry
    }

    override val inquiryType: String? get() {
        return receiptCardToCard?.inquiry?.type
    }

    /**
     * Both this flag and lockedSwipe depend on the inherited source string. Help shows only for
     * "history" and swipe locks only for "inquiry". Any other value gives false for both.
     */
    override val helpIconVisibility: Boolean get() {
        return source == "history"
    }

    override val billTypeShowName: String get() {
        return receiptCardToCard?.typeShowName ?: "کارت به کارت"
    }

    /**
     * Builds a new list on every read. A missing wrapper or transfer result leaves the row values
     * null, except the last row, which falls back to an empty string.
     */
    override val extraInfo: MutableList<SummaryItem> get() {

        return arrayListOf(
            SummaryItem(
                "وضعیت",
                receiptCardToCard?.description
            ),
            SummaryItem(
                "تاریخ",
                receiptCardToCard?.cardTransferResult?.transactionDateTime
            ),
            SummaryItem(
                "مبلغ",
                receiptCardToCard?.cardTransferResult?.let { PairInputUtils.formatAmount(it.amount, "ریال") }
            ),
            SummaryItem(
                "کارت مبدا",
                receiptCardToCard?.cardTransferResult?.sourceMaskedPan,
                stringIcon = sourceBankIcon
            ),
            SummaryItem(
                "کارت مقصد",
                receiptCardToCard?.cardTransferResult?.destinationPan,
                stringIcon = destinationBankIcon
            ),
            SummaryItem(
                "به نام",
                receiptCardToCard?.cardTransferResult?.destinationCardHolderName
            ),
            SummaryItem(
                "شماره مرجع",
                receiptCardToCard?.cardTransferResult?.rrn
            ),
            SummaryItem(
                "توضیحات",
                receiptCardToCard?.cardTransferResult?.description ?: "",
            )
        )
    }

    /**
     * This check matches the null check in onConfirmAndContinueBtnClicked, so the details show
     * only when there is a link to open.
     */
    override val paymentDetailsVisibility: Boolean get() {
        return receiptCardToCard?.receiptUrl != null
    }

    override val textToShare: String get() {
        return receiptCardToCard?.textToShare ?: ""
    }

    override val secondOptionBtnVisibility: Boolean get() = true

    override val secondOptionBtnText get() = "اشتراک‌گذاری"

    override val lockedSwipe: Boolean get() {
        return source == "inquiry"
    }

    override val messages: List<String> get() {
        return listOf(receiptCardToCard?.description ?: "")
    }

    /**
     * The event is reported even when there is no receipt URL. In that case nothing opens.
     */
    override fun onConfirmAndContinueBtnClicked() {
        reportPaymentReceiptDownloadEvent(ProductEventNameAbbreviation.CTCT)
        receiptCardToCard?.receiptUrl?.let {
            openUrl(it, mainActivity, null)
        }
    }

    override fun onSecondOptionBtnClicked() {
        super.onSecondOptionBtnClicked()
        onCartIvClicked()
    }

    /**
     * The callback runs before the base handling, so it fires whatever the base returns.
     */
    override fun onBackPressed(): Boolean {
        onCardToCardSuccessCallback?.invoke()
        return super.onBackPressed()
    }
}
