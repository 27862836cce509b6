/*
 * Shows a bottom sheet where the user types, pastes or scans a destination card number, or picks
 * one of their saved cards. onCreate sets up the input field from the config cache, adds a watcher
 * that regroups the digits with dashes and filters the saved-card list, and sets up the confirm
 * button, which accepts a number only when a bank code from the bank list cache is a prefix of it.
 * getCards loads the saved cards and rebuilds the list adapter. Pin, edit and delete each send a
 * request and call getCards again on success. Pasted text passes through a regex and a Luhn check
 * before it reaches the field.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.customView.MonitoringEditText
import unnamed.fetch
import unnamed.activeOcrProductList
import unnamed.extractNumberRegex
import unnamed.DestinationCardBinding
import unnamed.ItemInputAdapter
import unnamed.LayoutCardToCardDestinationInfoItemBinding
import unnamed.ListOutput
import unnamed.ShaparakCard
import unnamed.SpanText
import unnamed.addTextWatcher
import unnamed.buildNetworkCallSettings
import unnamed.isLoadingShown
import unnamed.actionButton
import unnamed.isPin
import unnamed.changeVisibility as changeVisibilityBy
import kotlin.text.startsWith as containsAt
import kotlin.text.contains as containsText
import unnamed.getColorCompat
import unnamed.getEditTextValue
import unnamed.groupDigits
import kotlin.collections.joinToString as joinWith
import unnamed.normalizeDigits
import unnamed.plainText
import kotlin.text.replace as replaceText
import unnamed.resolveColor
import unnamed.getUserToken as savedToken
import unnamed.setOnBlockingClickListener
import unnamed.setOnEditorAction
import unnamed.setupActionButton
import unnamed.setupInputField
import unnamed.toPanWithSpace
import unnamed.cardName
import unnamed.pan

/**
 * pan prefills the input field, onScannerIconClicked runs when the camera icon is tapped, and
 * onDestinationCardSelected receives either a saved card or one built from the typed number.
 */
public class DestinationCardBottomSheet(
    public val activity: BaseActivity<*>,
    private val productEventName: String,
    private val pan: String?,
    private val onScannerIconClicked: () -> Unit,
    public val onDestinationCardSelected: (n: ShaparakCard) -> Unit,
) : BaseBottomSheet<DestinationCardBinding>(activity), AnalyticsEvents.CardToCardEvents {

    /**
     * Holds the latest card list from the server and is used as the adapter's initial visible
     * items. It stays empty when no token is saved.
     */
    public var destinationCards: List<ShaparakCard> = emptyList()
    override val binder: (LayoutInflater) -> DestinationCardBinding get() = DestinationCardBinding::inflate
    override val title: String get() = "شماره کارت مقصد"

    override fun onCreate() {
        // Keeps the keyboard shown and resizes the window so the sheet stays above the keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onCreate()

        with(binding) {
            // Setup pan field
            activity.cacheServer2.configCache.fetch { c ->
                val ocrProductId = c.activeOcrProductList?.find { it == "CardTransferInquiry" }?.let { R.drawable.ocr_ic_camera }
                val editText = inputField.editText as MonitoringEditText

                inputField.setupInputField(
                    label = "شماره کارت مقصد",
                    icon = ocrProductId,
                    iconTint = resolveColor(activity, R.color.color_primary),
                    onIconClick = onScannerIconClicked
                )

                editText.requestFocus()
                editText.selectAll()

                editText.addTextWatcher { text ->
                    // clean and normalize input
                    val normalized = text.replaceText("-", "")
                    val grouped = normalized.groupDigits()
                    val formatted = grouped.joinWith("-")

                    // setText fires this watcher again. On that second pass the text is already
                    // formatted, so this check stops it from rewriting the field in an endless
                    // loop. The cursor is then moved to the end.
                    if (formatted != text) {
                        (inputField.editText as MonitoringEditText).setText(formatted)
                        val formattedEditText = inputField.editText as MonitoringEditText
                        formattedEditText.text?.let { formattedEditText.setSelection(it.length) }
                    }

                    // show only the cards matching the typed digits, or all of them when none match
                    destinationCardsAdapter?.let { adapter ->
                        val filteredItems = adapter.allItems.filter { item ->
                            item.pan?.containsText(inputField.getEditTextValue().replaceText("-", "")) ?: false
                        }
                        adapter.visibleItems = filteredItems
                        if (filteredItems.isEmpty()) {
                            adapter.visibleItems = adapter.allItems
                        }
                        adapter.notifyChanged()
                    }
                }

                // The argument is ignored. Pressing Done on the keyboard runs the same validation
                // as tapping the confirm button.
                val onDone: (String) -> Unit = { actionLayout.actionButton.performClick() }
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
                editText.setOnEditorAction { onDone(inputField.getEditTextValue()) }

                // This runs after the watcher is attached, so the initial pan is formatted too.
                // The adapter is usually still null here, so no filtering happens yet.
                editText.setText(pan)

                editText.setOnTextPasted { pastedText ->
                    val cleanedText = pastedText
                        .replaceText(" ", "")
                        .replaceText("-", "")
                        .replaceText("_", "")
                        .replaceText("\n", "")
                        .replaceText("\t", "")
                        .replaceText("\r", "")
                    // After cleaning, pastes shorter than 16 characters skip the card-number
                    // extraction.
                    if (cleanedText.length < 16) return@setOnTextPasted
                    setPanToEditTexts(cleanedText)
                }
            }

            // Setup action button
            actionLayout.setupActionButton("تایید") {
                // Only the last argument, the pan, comes from user input, with the dashes removed.
                val newCard = ShaparakCard(
                    0L, 0L, "", false, "", false, null,
                    inputField.getEditTextValue().replaceText("-", "")
                )
                // A number is accepted when any code of any bank is a prefix of it. For example,
                // code "123456" accepts pan "1234567890123456".
                activity.cacheServer3.bankListCache.fetch { c ->
                    val bank =
                        c.allList.find { bank ->
                            bank.code?.any { code ->
                                newCard.pan?.containsAt(
                                    code
                                ) == true
                            } == true
                        }
                    if (bank == null) {
                        activity.showMessage("شماره کارت ورودی معتبر نیست.")
                    } else {
                        // The sheet is dismissed and the event is reported before the caller gets
                        // the new card.
                        dismiss()
                        reportChooseRecipientCardEvent()
                        onDestinationCardSelected(newCard)
                    }
                }
            }
            // Runs after the field is set up. The list arrives asynchronously, and filtering
            // starts only once the adapter exists.
            getCards()
        }
    }

    // Keeps the last number found in the text and returns its first 16-digit window that passes the checksum
    private fun findCardNumberInText(text: String, callback: (String) -> Unit) {
        activity.cacheServer2.configCache.fetch { c ->
            val regex = Regex(c.extractNumberRegex ?: "(\\d|[\\u06F0-\\u06F9]){16,}")
            var extractedNumber = ""
            // Each match overwrites the previous one, so only the last match in the text is kept.
            regex.findAll(text).forEach { match ->
                regex.find(match.value)?.let { extractedNumber = it.value }
            }
            // Tries every 16-character window from left to right and keeps the first one that
            // passes the checksum. An 18-digit number gives windows at offsets 0, 1 and 2. Fewer
            // than 16 digits give an empty range and an empty string.
            val productPans = (0..extractedNumber.length - 16).map { extractedNumber.substring(it, it + 16) }.firstOrNull { pan -> checkCardValidation(pan) }.orEmpty()
            callback(productPans)
        }
    }

    // Luhn checksum over the 16 digits of a card number
    private fun checkCardValidation(pan: String): Boolean {
        var sum = 0L

        // The digits at odd indices 15, 13, …, 1 are added unchanged. The digits at even indices
        // are doubled, and 9 is subtracted when the result is over 9. For "4111111111111111", the
        // even indices give 8 + 7×2 = 22 and the odd indices give 8, so the sum is 30 and the
        // number is valid.
        for (i in 15 downTo 1 step 2) sum += pan[i].toString().toLong()
        for (i in 14 downTo 0 step 2) {
            val number = pan[i].toString().toLong()
            val addedValue = if (number * 2 > 9) number * 2 - 9 else number * 2
            sum += addedValue
        }
        return sum % 10 == 0L
    }


    private fun setPanToEditTexts(pan: String) {
        findCardNumberInText(pan) { cardNumber ->
            val normalizedPan = cardNumber.normalizeDigits()
            // If no valid window was found, the field is left as it was.
            if (normalizedPan.isEmpty()) return@findCardNumberInText

            (binding.inputField.editText as MonitoringEditText).setText(normalizedPan)
        }
    }

    /**
     * Stays null until the first card list arrives. The text watcher skips filtering while it is
     * null.
     */
    public var destinationCardsAdapter: ItemInputAdapter<ShaparakCard, LayoutCardToCardDestinationInfoItemBinding>? = null
    public fun getCards(
    ) {
        // Without a saved token, no request is made and the list stays empty.
        if (savedToken().isEmpty()) return

        activity.ghabzinoApiServer3.call<ListOutput>(
            endPoint = "ShaparakGetDestinationCardList",
            input = null,
            options = buildNetworkCallSettings {
                this.isLoadingShown = false
                this.isAuthNeeded = true
                // The adapter is rebuilt from each answer's card list.
                this.onStart = {
                    destinationCards = it?.List.orEmpty()
                    with(binding) {
                        destinationCardsAdapter = ItemInputAdapter(
                            inflaterBlock = { parent -> LayoutCardToCardDestinationInfoItemBinding.inflate(layoutInflater, parent, false) },
                            visibleItems = destinationCards
                        ) { n, b, _ ->
                            with(n) {
                                // The name and number are filled in only when the card has a pan.
                                pan?.toPanWithSpace()?.let { pan ->
                                    b.cardNameTv.text = "$cardName - کارت"
                                    b.cardNumberTv.text = plainText(pan)
                                }
                                b.mainLayout.setOnBlockingClickListener {
                                    dismiss()
                                    onDestinationCardSelected(this)
                                }
                                // The pin icon is visible only for pinned cards. Tapping it
                                // toggles the pin through onPinIvClicked.
                                b.pinIv.changeVisibilityBy(isPin)
                                b.pinIv.setOnBlockingClickListener {
                                    onPinIvClicked(this@with)
                                }
                                b.deleteIv.setOnBlockingClickListener {
                                    showDeleteCardBottomSheet(this@with)
                                }
                                b.editIv.setOnBlockingClickListener {
                                    showEditCardBottomSheet(this@with)
                                }
                            }
                        }
                        cardsRv.adapter = destinationCardsAdapter

                    }
                }
                // Failures are ignored, so the previous list and adapter stay in place.
                this.onFailure = { }
            }
        )
    }

    public fun onPinIvClicked(shaparakCard: ShaparakCard) {
        // Sets Favorite to the opposite of the current pin state, then reloads the list once the
        // server accepts the change.
        shaparakCard.Favorite = !shaparakCard.isPin
        activity.ghabzinoApiServer3.call<Void>("ShaparakEditDestinationCard", shaparakCard) {
            onSuccess = { getCards() }
        }
    }

    public fun showDeleteCardBottomSheet(shaparakCard: ShaparakCard) {
        val message = "آیا از حذف اطلاعات «${shaparakCard.cardName}» اطمینان دارید؟"
        // highlight the card name between the guillemets
        val start = message.indexOf('«') + 1
        val end = message.indexOf('»')
        val color = getColorCompat(context, R.color.color_primary)
        val label = SpanText(message, start, end, color, true)
        // The card is removed only after the user confirms, and the list is reloaded on success.
        ConfirmationBottomSheet(activity, "توجه", label) {
            activity.ghabzinoApiServer3.call<Void>("ShaparakRemoveDestinationCard", shaparakCard) {
                onSuccess = { getCards() }
            }
        }.show()
    }

    public fun showEditCardBottomSheet(shaparakCard: ShaparakCard) {
        EditServiceDetailsBottomSheet(activity, shaparakCard.cardName) { c ->
            shaparakCard.cardName = c
            activity.ghabzinoApiServer3.call<Void>("ShaparakEditDestinationCard", shaparakCard) {
                onSuccess = { getCards() }
            }
        }.show()
    }

    /**
     * Setting the text fires the watcher, so the scanned number is regrouped with dashes and
     * filters the list like typed input.
     */
    public fun setScannedData(pan: String) {
        (binding.inputField.editText as MonitoringEditText).setText(pan)
    }

}
