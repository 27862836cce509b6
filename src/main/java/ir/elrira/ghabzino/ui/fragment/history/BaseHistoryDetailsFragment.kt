/*
 * Shows the details of one payment history entry, and subclasses supply the result-card rows
 * through extraInfo. initInsiderView fills the messages list, the result card and an optional
 * extra-items list from outputResult and the overridable properties. The share icon opens
 * ShareBottomSheet with a bitmap of captureView. The help-icon slot acts as delete: it asks for
 * confirmation, sends a remove request, and runs onDeleteItemCallback on success. The confirm
 * button reports an event and opens the receipt URL. Set outputResult and paymentObjectId before
 * the view is built or a delete is confirmed, because the getters read them at that point.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ShareBottomSheet
import unnamed.BaseItemAdapter as ExtraItemsAdapter
import unnamed.HistoryDetail
import unnamed.HistoryDetailsBinding
import unnamed.HistoryRequest
import unnamed.Inquiry
import unnamed.MessageListAdapter
import unnamed.PaymentTransaction
import unnamed.SpanText
import unnamed.SummaryItem
import unnamed.TopContentBinding
import unnamed.build
import unnamed.captureBitmap
import unnamed.createCallStatus
import unnamed.getInquiryTypeShowName
import unnamed.openUrl as launchLink
import unnamed.setVerticalLayoutManager as prepareListForMatchParentSpaceEvenly
import unnamed.visibleOrGone
import java.util.Locale

abstract class BaseHistoryDetailsFragment :
    BaseResultFragment<HistoryDetailsBinding>(),
    AnalyticsEvents.HistoryEvents {

    /**
     * Fallback inquiry type for the delete request, used when the payment object carries none.
     */
    open val inquiryType: String? = null
    open val inquiryTypeObj: Inquiry? = null
    /**
     * Sent as-is in the delete request, so the default -1 goes to the server unless a caller sets
     * a real id first.
     */
    open var paymentObjectId = -1L
    open var outputResult: PaymentTransaction? = null
    /**
     * Runs only after a successful remove call. When null, a successful delete has no visible
     * effect here.
     */
    var onDeleteItemCallback: (() -> Unit)? = null
    open val billTypeShowName: String
        get() = outputResult?.paymentObject?.billTypeShowName ?: ""

    /**
     * Always has two rows, description then note, and a missing value becomes an empty string
     * rather than dropping its row.
     */
    open val messages: List<String>
        get() = listOf(
            outputResult?.paymentObject?.description ?: "",
            outputResult?.paymentObject?.note ?: ""
        )
    open val extraItemsTitle: String? = null
    open val extraItemsRvAdapter: ExtraItemsAdapter<*>? = null
    abstract val extraInfo: List<SummaryItem>
    open val messagesVisibility = true

    open val textToShare: String
        get() = outputResult?.paymentObject?.textToShare ?: ""

    /**
     * Resolution order: the payment object's inquiry type, then inquiryType, then "".
     */
    private val mInquiryType
        get() = outputResult?.paymentObject?.inquiry?.type ?: inquiryType ?: ""

    override val totalPaymentAmount: Long?
        get() = null
    override val inquiryHistory: Inquiry? get() = outputResult?.paymentObject?.inquiry
    /**
     * Falls back to productEventName when neither inquiry gives an abbreviation. Locale.ROOT keeps
     * the uppercased key independent of the device locale (for example, a Turkish locale would
     * otherwise turn "i" into a dotted "İ").
     */
    override val productEventNameAbbreviation: ProductEventNameAbbreviation
        get() = (outputResult?.paymentObject?.inquiry ?: inquiryTypeObj)?.productEventNameAbbreviationByInquiryType
            ?: ProductEventNameAbbreviation.getValueOf(productEventName.toUpperCase(Locale.ROOT))

    override val cartIconVisibility: Boolean
        get() = true

    override val helpIconVisibility: Boolean
        get() = true

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    /**
     * The bitmap is captured when the icon is clicked, so it reflects the screen at that moment.
     */
    override val onCartIvClicked: () -> Unit
        get() = {
            ShareBottomSheet(
                mainActivity,
                outputResult?.paymentObject?.inquiry?.type?.getInquiryTypeShowName() ?: "",
                productEventNameAbbreviation, textToShare,
                insiderContentBinding.captureView.captureBitmap()
            ).show()
        }
    override val cartIvDrawable: Int
        get() = R.drawable.ic_share_top_app_bar

    /**
     * The help slot shows a delete icon, and onHelpClicked performs the deletion.
     */
    override val helpIvDrawable: Int
        get() = R.drawable.ic_delete_top_app_bar

    override val confirmAndContinueBtnText: String
        get() = "دریافت رسید پرداخت"

    override val binder: (LayoutInflater) -> HistoryDetailsBinding
        get() = HistoryDetailsBinding::inflate

    /**
     * Every value here is read once, so later changes to outputResult do not update the view.
     */
    override fun initInsiderView(insiderContentBinding: HistoryDetailsBinding) {
        insiderContentBinding.messagesRecyclerView.prepareListForMatchParentSpaceEvenly()
        insiderContentBinding.messagesRecyclerView.adapter =
            MessageListAdapter(
                messages,
                R.color.row_history_details_message_drawable_tint,
                null
            )
        insiderContentBinding.messagesRecyclerView.visibleOrGone(messagesVisibility)
        insiderContentBinding.resultCard.build(
            mainActivity,
            title = billTypeShowName,
            isOutage = false,
            summary = null,
            header = null,
            details = extraInfo,
            showQuote = true,
            showHeaderPayablePrice = true
        )
        // The title and the list are each hidden when their value is null. A null adapter also
        // clears any previous adapter.
        insiderContentBinding.extraItemsTitle.visibleOrGone(extraItemsTitle != null)
        insiderContentBinding.extraItemsTitle.text = extraItemsTitle
        insiderContentBinding.extraItemsRecyclerView.visibleOrGone(extraItemsRvAdapter != null)
        insiderContentBinding.extraItemsRecyclerView.prepareListForMatchParentSpaceEvenly()
        insiderContentBinding.extraItemsRecyclerView.adapter = extraItemsRvAdapter
    }

    override fun onCreate() {
        super.onCreate()
        (topContentViewBinding as TopContentBinding).cartIcon.visibility = View.GONE
    }

    override fun onConfirmAndContinueBtnClicked() {
        // The event is reported even when there is no receipt URL to open.
        reportPaymentReceiptDownloadEvent(productEventNameAbbreviation)
        outputResult?.paymentObject?.receiptUrl?.launchLink(mainActivity, null)
    }

    override fun onHelpClicked() {
        // removePaymentHistoryItem runs only from the confirm action of this sheet.
        ConfirmationBottomSheet(
            mainActivity,
            title = "توجه",
            description = SpanText("آیا از حذف این مورد اطمینان دارید؟")
        ) {
            removePaymentHistoryItem()
        }.show()
    }

    /**
     * Gives the call a response type that carries no body.
     */
    private class RemovePaymentHistoryItemResponseType : TypeToken<Void>()

    private fun removePaymentHistoryItem() {
        val apiServer = ghabzinoApiServer2
        /**
         * The request always holds exactly one entry, built from paymentObjectId and the resolved
         * inquiry type.
         */
        val request = HistoryRequest(listOf(HistoryDetail(paymentObjectId, mInquiryType)))
        /**
         * Only a success handler is set, so a failed call leaves the item and the screen
         * unchanged.
         */
        val callStatus = createCallStatus<Void> {
            success {
                onDeleteItemCallback?.invoke()
            }
        }
        val baseUrl = apiServer.baseUrl
        // The token provider is evaluated before the call; its value is not used here
        apiServer.tokenProvider?.invoke()
        apiServer.call(
            RemovePaymentHistoryItemResponseType(),
            callStatus,
            "RemoveEndUserPaymentHistoryDetail",
            request,
            null,
            true,
            null,
            baseUrl
        )
    }
}
