/*
 * Shows the user's saved source cards in a bottom sheet and lets them add, pin, rename or delete
 * one. onCreate wires the add button and does the first load through getCards. Every pin, rename
 * or delete sends the card to the server, and its response handler calls getCards again, so the
 * list always comes back from the server. The list adapter receives this sheet as its second
 * argument. Adding a card first asks the server for an enrollment id, then opens a web view flow
 * with it.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CardEnrollmentResult
import unnamed.ShaparakCard
import unnamed.ShaparakSourceCardListItemAdapter
import unnamed.SourceCardBinding
import unnamed.ListOutput as SourceCardListOutput
import unnamed.outputList
import unnamed.SpanText
import unnamed.WebViewMode
import unnamed.addActionButton
import unnamed.getColorCompat as color
import unnamed.getUserToken as getSessionToken
import unnamed.openWebViewActivity
import unnamed.cardName

class SourceCardBottomSheet(
    val activity: BaseActivity<*>,
    private val productEventName: String,
    val onSourceCardSelected: (ShaparakCard) -> Unit,
) : BaseBottomSheet<SourceCardBinding>(activity), AnalyticsEvents.CardToCardEvents {

    override val binder: (LayoutInflater) -> SourceCardBinding
        get() = SourceCardBinding::inflate
    override val title: String
        get() = "وارد کردن شماره کارت مبدأ"

    override fun onCreate() {
        super.onCreate()
        binding.addCardButton.addActionButton(
            "افزودن کارت مبدأ",
            R.drawable.ic_add,
            onClick = { onAddNewCardClicked() })
        getCards()
    }

    fun getCards() {
        // The list is requested only when a session token exists; with an empty token the recycler
        // keeps its current adapter, which on the first load means none.
        if (getSessionToken().isNotEmpty()) {
            activity.ghabzinoApiServer3.simpleCall<SourceCardListOutput>("ShaparakGetSourceCardList") { output ->
                binding.recyclerView.adapter = ShaparakSourceCardListItemAdapter(
                    output?.outputList.orEmpty(), this@SourceCardBottomSheet
                )
            }
        }
    }

    private fun onAddNewCardClicked() {
        activity.ghabzinoApiServer3.simpleCall<CardEnrollmentResult>("ShaparakCardEnrollment") { output ->
            val enrollmentId = output?.uid ?: return@simpleCall
            activity.openWebViewActivity(
                WebViewMode.GET_ENROLLMENT_TOKEN_FLOW,
                enrollmentId,
                productEventName,
                ::reportShaparakAddNewCardCallbackEvent
            )
        }
    }

    fun onPinIvClicked(shaparakCard: ShaparakCard) {
        // Pinning sends the card unchanged to the same edit endpoint that renaming uses.
        activity.ghabzinoApiServer3.simpleCall<Void>("ShaparakEditSourceCard", shaparakCard) { getCards() }
    }

    fun showDeleteCardBottomSheet(shaparakCard: ShaparakCard) {
        val message = "آیا از حذف اطلاعات «${shaparakCard.cardName}» اطمینان دارید؟"
        // The span runs from just after « up to the index of », so only the card name is coloured.
        // For example, with « at index 10 and a four-letter name, the span runs from 11 to 15.
        ConfirmationBottomSheet(activity, "توجه", SpanText(
            message, message.indexOf('«') + 1, message.indexOf('»'), context.color(R.color.color_primary), true
        )) {
            activity.ghabzinoApiServer3.simpleCall<Void>("ShaparakRemoveSourceCard", shaparakCard) { getCards() }
        }.show()
    }

    fun showEditCardBottomSheet(shaparakCard: ShaparakCard) {
        EditServiceDetailsBottomSheet(activity, shaparakCard.cardName) { cardName ->
            shaparakCard.cardName = cardName
            activity.ghabzinoApiServer3.simpleCall<Void>("ShaparakEditSourceCard", shaparakCard) { getCards() }
        }.show()
    }
}
