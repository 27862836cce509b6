/*
 * Lets the user type a card number or pick a saved card, then closes the sheet and passes the
 * chosen DirectPaymentCard to onCardSelected. Typed input is regrouped into dash-separated blocks
 * of four on every change. Both the done key and the accept button end in onManualCardSubmitted.
 * Saved cards come from the payment server and get bank names and icons from the cached bank list.
 * Deleting a card goes through a confirmation sheet, then the remove call, then a fresh fetch.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.ghabzino.ui.customView.MonitoringEditText
import ir.elrira.networking.simpleCallDirectPaymentGetCardList
import ir.elrira.networking.simpleCallDirectPaymentRemoveCard
import unnamed.CardIdInput
import unnamed.CardListAdapter
import unnamed.DestinationCardBinding
import unnamed.SpanText as DialogMessage
import unnamed.fetch
import unnamed.ID
import unnamed.DirectPaymentCard
import unnamed.clear
import unnamed.getInputText
import unnamed.onImeAction
import unnamed.onTextChanged
import unnamed.setupButton as setButton
import unnamed.setupInputField
import unnamed.bankID
import unnamed.bankShowName
import unnamed.cardID

class SelectCardBottomSheet(
    private val activity: BaseActivity<*>,
    private val onCardSelected: (DirectPaymentCard) -> Unit
) :
    BaseBottomSheet<DestinationCardBinding>(activity) {

    override val binder: (LayoutInflater) -> DestinationCardBinding get() {
        return DestinationCardBinding::inflate
    }

    override fun onCreate() {
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onCreate()
        with(binding) {
            // The cast throws if the included layout's input is not a MonitoringEditText, so the
            // layout must keep that view type.
            val inputEditText = destinationCardViewInclude.inputEditText as MonitoringEditText
            titleHeader.text = "شماره کارت خود را وارد یا انتخاب کنید:"

            destinationCardViewInclude.setupInputField(hint = "شماره کارت")
            // Runs formatCardNumber on each edit, including the edits it makes itself; the guard
            // there stops the repeat.
            inputEditText.onTextChanged(this@SelectCardBottomSheet::formatCardNumber)
            inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            inputEditText.onImeAction {
                // Done clicks the accept button instead of submitting directly, so the keyboard
                // path gets the same empty check.
                forwardSubmitClick(destinationCardViewInclude.getInputText())
            }

            destinationCardAcceptButton.setButton("تایید") {
                onManualCardSubmitted(this)
            }
            //show Cards
            getCards()
        }

    }

    override val title: String
    get() = "انتخاب شماره کارت"

    private fun onManualCardSubmitted(binding: DestinationCardBinding) {

        val manualCard = binding.destinationCardViewInclude.getInputText()
        if (manualCard.isEmpty()) {
            activity.showMessage("شماره کارت نمی تواند خالی باشد.")
            return
        }
        // Formatting dashes are stripped, so 1234-5678 is passed on as 12345678; the other two
        // constructor arguments are fixed.
        val card = DirectPaymentCard(0L, "", manualCard.replace("-", ""))
        // The sheet closes before the callback runs, the same order the list's selection handler
        // uses.
        dismiss()
        onCardSelected(card)
    }


    private fun getCards() {
        activity.ghabzinoApiServer3.simpleCallDirectPaymentGetCardList { output ->
            if (output != null && !output.list.isNullOrEmpty()) {
                // Each card is matched to a bank by ID; a card with no matching bank gets empty
                // name and icon strings.
                activity.cacheServer3.bankListCache.fetch { bankList ->
                    output.list?.forEach { item ->
                        val bank =
                            bankList.allList.find { bank -> bank.ID == item.bankID }
                        item.bankShowName = bank?.showName.orEmpty()
                        item.bankIcon = bank?.icon.orEmpty()
                    }
                    // Clearing first lets a reload after deletion replace the old list rather than
                    // sit on top of it.
                    binding.destinationCardBottomSheetRecyclerView.also { recyclerView ->
                        recyclerView.clear()
                        recyclerView.visibility = View.VISIBLE

                        recyclerView.adapter = CardListAdapter(
                            activity,
                            output.list.orEmpty(),
                            {
                                showDeleteCardBottomSheet(it)
                            },
                            { card, _, _ ->
                                dismiss()
                                // The sheet is dismissed even when the adapter reports a null
                                // card, but the callback runs only for a real one.
                                card?.let {
                                    onCardSelected(card)
                                }
                            })
                    }
                }
            } else {
                // A null response or empty list hides the list, which also happens after the last
                // saved card is deleted.
                binding.destinationCardBottomSheetRecyclerView.visibility = View.GONE
            }
        }
    }


    private fun formatCardNumber(input: String) {
        val formattedInput = input
            .replace("-", "")
            .chunked(4)
            .joinToString("-")

        // Without this check setText would retrigger onTextChanged endlessly: typing 123456
        // becomes 1234-56, and the next pass yields 1234-56 again, so it stops.
        if (formattedInput != input) {
            (binding.destinationCardViewInclude.inputEditText as MonitoringEditText).apply {
                setText(formattedInput)
                // Keeps the caret at the end after the text is replaced.
                text?.let { setSelection(it.length) }
            }
        }
    }

    private fun forwardSubmitClick(input: String) {
        binding.destinationCardAcceptButton.button.performClick()
    }

    private fun showDeleteCardBottomSheet(card: DirectPaymentCard) {
        ConfirmationBottomSheet(
            activity,
            "توجه",
            DialogMessage("آیا از حذف کارت مورد نظر اطمینان دارید؟")
        ) {
            deleteCard(card)
        }.show()
    }

    private fun deleteCard(card: DirectPaymentCard) {

        activity.ghabzinoApiServer3.simpleCallDirectPaymentRemoveCard(
            CardIdInput(card.cardID.toString())
        ) {
            // Refetches the list once the remove call's callback fires, whatever it delivers.
            reloadCards()
        }
    }

    private fun reloadCards() {
        getCards()
    }
}
