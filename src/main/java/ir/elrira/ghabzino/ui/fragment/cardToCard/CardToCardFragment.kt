/*
 * Runs the card-to-card transfer form: the amount watcher and card-selection callback keep the
 * inquiry button enabled only while an amount of at least five characters and both cards are
 * present. On inquiry it fetches and stores an end-user key, then posts the transfer and passes
 * the server's answer to the confirmation screen. Creation first screens the device, then asks the
 * server whether reactivation is needed, which sets requiresAuthentication for one re-check on
 * return. The report overrides forward analytics events to AnalyticsEventReporter.
 */
package ir.elrira.ghabzino.ui.fragment.cardToCard

import android.content.Context
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.AvailableBanksBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment
import unnamed.AmountSummaryBinding
import unnamed.AmountViewBinding
import unnamed.AnalyticsEventReporter
import unnamed.AppUtils
import unnamed.Bank
import unnamed.RecyclerViewHolder
import unnamed.BillProductCatalog
import unnamed.CardInputBinding
import unnamed.CardTransferInput
import unnamed.EncryptionKey
import unnamed.HasKeyInput
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.ProductModel
import unnamed.R
import unnamed.ReactivationInfo
import unnamed.SpanText
import unnamed.TransferOutput
import unnamed.changeVisibility
import unnamed.getAppSignature
import unnamed.fetch
import unnamed.getPublicKey
import kotlin.text.toLongOrNull as parseLongOrNull
import unnamed.setCardData
import unnamed.setHint
import unnamed.storeKeyData as storeKey

class CardToCardFragment : BaseInputFragment(), AnalyticsEvents.CardToCardEvents {

    /**
     * Written only by the amount watcher and read by both button checks, so a later card selection
     * sees the last amount state.
     */
    private var isAmountEntered: Boolean = false

    /**
     * Set to true only by checkUserStatus when the server reports needsReactivation, and consumed
     * by onBackToFragment.
     */
    var requiresAuthentication = false

    /**
     * Looked up on every access, and its inputs order is the adapter order that clearCardInfo
     * relies on.
     */
    override val product: ProductModel
        get() = BillProductCatalog.getProduct("CARD_TO_CARD", mainActivity)

    override val inputsTextChanges: List<InputTextChanges>
        get() {
            return listOf(InputTextChanges(InputType.Amount, null, {
                // Counts characters, not value: "10000" has five and passes, while "9999" has four
                // and fails.
                isAmountEntered = it.length >= 5
                // Same condition as onCardSelected, so the button reflects whichever of amount or
                // card changed last.
                handleInquiryBtnEnable(isEnable = isAmountEntered && selectedSourceCard != null && selectedDestinationCard != null)
            }))
        }

    override val shouldInitInquiryHistory: Boolean
        get() = false

    override val onCardSelected: () -> Unit
        get() = {
            handleInquiryBtnEnable(isEnable = isAmountEntered && selectedSourceCard != null && selectedDestinationCard != null)
        }

    /**
     * Clears both selected cards, the stored source value, and the visible text of each input row.
     */
    fun clearCardInfo() {
        selectedDestinationCard = null
        selectedSourceCard = null

        inputValue = ""
        // Each input's index is used as its adapter position; rows that are not laid out give no
        // view holder and are skipped by the safe cast, so only bound rows are cleared here.
        product.inputs.forEachIndexed { index, inputView ->
            val vh = mainContentViewBinding.recyclerView.findViewHolderForAdapterPosition(index)
            (vh as? RecyclerViewHolder)?.binding?.run {
                when (inputView.inputViewType) {
                    InputType.Amount -> {
                        (this as? AmountViewBinding)?.apply {
                            amountComponent.editText.setText("")
                            amountTextTv.setText("")
                            amountTextTv.changeVisibility(false)
                        }
                    }
                    InputType.Card -> {
                        (this as? CardInputBinding)?.run {
                            // Inputs tagged "SourceCard" get the source hint back; every other
                            // card input gets the destination hint.
                            setHint(getString(if (inputView.tag == "SourceCard") R.string.source_card_number else R.string.destination_card_number), false)
                            setCardData(null)
                        }
                    }
                    // Only bindings that cast to AmountSummaryBinding are cleared; other input
                    // types fall through to the empty branch.
                    InputType.EditText -> {
                        (this as? AmountSummaryBinding)?.editText?.setText("")
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * This override and the report overrides below each forward directly to AnalyticsEventReporter
     * with the same arguments.
     */
    override fun reportChooseSenderCardEvent() {
        AnalyticsEventReporter.reportChooseSenderCard()
    }

    override fun reportChooseRecipientCardEvent() {
        AnalyticsEventReporter.reportChooseRecipientCard()
    }

    override fun reportTransferSuccessEvent() {
        AnalyticsEventReporter.reportTransferSuccess()
    }

    override fun reportTransferFailEvent(source: String?, error: String?) {
        AnalyticsEventReporter.reportTransferFail(source, error)
    }

    override fun reportViewSenderCardListEvent(cardsCount: Int) {
        AnalyticsEventReporter.reportViewSenderCardList(cardsCount)
    }

    override fun reportViewRecipientCardListEvent(cardsCount: Int) {
        AnalyticsEventReporter.reportViewRecipientCardList(cardsCount)
    }

    override fun reportAddNewSenderCardEvent() {
        AnalyticsEventReporter.reportAddNewSenderCard()
    }

    override fun reportAddNewSenderCardFailEvent() {
        AnalyticsEventReporter.reportAddNewSenderCardFail()
    }

    override fun reportShaparakReactivationSuccessEvent(panHash: String?, bankName: String?) {
        AnalyticsEventReporter.reportShaparakReactivationSuccess(panHash, bankName)
    }

    override fun reportShaparakReactivationConfirmEvent() {
        AnalyticsEventReporter.reportShaparakReactivationConfirm()
    }

    override fun reportShaparakReactivationFailEvent(panHash: String?, bankName: String?) {
        AnalyticsEventReporter.reportShaparakReactivationFail(panHash, bankName)
    }

    /**
     * The two callback events that take a Context forward to differently named reporter functions
     * rather than matching Shaparak names.
     */
    override fun reportShaparakReactivationCallbackEvent(appContext: Context) {
        AnalyticsEventReporter.reportCardTransferContextEvent(appContext)
    }

    override fun reportShaparakReactivationCancelEvent() {
        AnalyticsEventReporter.reportShaparakReactivationCancel()
    }

    override fun reportShaparakAddNewCardCallbackEvent(appContext: Context) {
        AnalyticsEventReporter.reportCardTransferContextEventAlternate(appContext)
    }

    /**
     * Only the scanned card number is used, and only when the destination sheet exists; otherwise
     * the scan is dropped.
     */
    override fun setScannedData() {
        scannedData.cardNumber?.let { cardNumber ->
            destinationCardBottomSheet?.setScannedData(cardNumber)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The device check runs before anything else, so a blocked device is sent back before any
        // server status request.
        checkDeviceIsAllowForCardToCard()
    }

    override fun onBackToFragment() {
        super.onBackToFragment()
        if (requiresAuthentication) {
            checkDeviceIsAllowForCardToCard()
            // Cleared right after the check starts, so a later return repeats it only if
            // checkUserStatus sets the flag again.
            requiresAuthentication = false
        }
    }

    override fun onExtraOptionClicked() {
        super.onExtraOptionClicked()
        // Null bank fields become empty strings, so every listed Bank gets non-null icon, name and
        // display name.
        cacheServer3.bankListCache.fetch { supportedBanks ->
            AvailableBanksBottomSheet(
                mainActivity,
                supportedBanks.supportedList.map { Bank(it.icon.orEmpty(), it.name.orEmpty(), it.showName.orEmpty()) },
                getString(R.string.supported_source_banks_title),
                getString(R.string.supported_source_banks_description)
            ).show()
        }
    }

    override fun onInquiryButtonClicked(calculatedValues: List<String>) {

        // Index 1 is the destination card, 2 the amount and 3 the description; missing entries
        // become null and then empty text or 0.
        val dstCardNumber = calculatedValues.getOrNull(1)
        val amount = calculatedValues.getOrNull(2)
        val description = calculatedValues.getOrNull(3)

        // The key is stored before the transfer call, and that call is made only inside this
        // callback, so it never runs without a key.
        AppUtils.getEndUserKey(ghabzinoApiServer3) { endUserKeyOutput ->
            ghabzinoApiServer4.storeKey(mainActivity, endUserKeyOutput.keyData, "")

            ghabzinoApiServer4.call<TransferOutput>(
                endPoint = getAppSignature(mainActivity, ""),
                input = CardTransferInput(
                    amount?.parseLongOrNull() ?: 0L,
                    description.orEmpty(),
                    dstCardNumber.orEmpty(),
                    inputValue.parseLongOrNull() ?: 0L
                )
            ) {
                // A null output does nothing; only a non-null one opens the confirmation screen.
                success { transferOutput ->
                    transferOutput?.let { mainActivity.showTransferConfirmation(it) }
                }
                failure {
                    // The server's failure code and message go into the fail event.
                    reportTransferFailEvent(it.failureCode, it.failureMessage)
                }
            }
        }
    }

    private fun checkUserStatus() {
        ghabzinoApiServer3.call<ReactivationInfo>(
            endPoint = getAppSignature(mainActivity, ""),
            input = HasKeyInput(getPublicKey().isNotEmpty())
        ) {
            // Turning off the common handler leaves failures to the block below, which leaves the
            // screen on any error.
            useCommonFailureCallback = false
            success { reactivationInfo ->
                if (reactivationInfo?.needsReactivation == true) requiresAuthentication = true
            }
            failure {
                requireActivity().onBackPressed()
            }
        }
    }

    // Emulators and rooted devices are not allowed to transfer; the user is sent back.
    private fun checkDeviceIsAllowForCardToCard() {
        with(mainActivity) {
            // Null means the device passed; each later check overwrites an earlier reason.
            var badDeviceReason: String? = null
            if (isEmulator) {
                badDeviceReason = getAppSignature(this, "")
            }
            if (isRooted) {
                badDeviceReason = getAppSignature(this, "")
            }
            if (isRooted && isEmulator) {
                badDeviceReason = getAppSignature(this, "")
            }

            // A reason shows a sheet whose OK button goes back; without one the server status
            // check runs instead.
            badDeviceReason?.let {
                InfoBottomSheet(
                    activity = mainActivity,
                    title = this@CardToCardFragment.getString(R.string.attention),
                    description = SpanText(it),
                    filledBtnText = this@CardToCardFragment.getString(R.string.ok),
                    onFilledBtnClicked = {
                        requireActivity().onBackPressed()
                    }).show()
            } ?: run {
                checkUserStatus()
            }
        }
    }
}

/**
 * Opens the confirmation step of a transfer the server has prepared: the card-to-card result screen
 * with its holder name and amount, where the user enters the card's OTP and confirms.
 */
fun MainActivity.showTransferConfirmation(output: TransferOutput) {
    // The output is assigned before start, so the result fragment holds it when shown; null is
    // passed as the second argument.
    start(CardToCardResultFragment().apply { this.output = output }, null)
}
