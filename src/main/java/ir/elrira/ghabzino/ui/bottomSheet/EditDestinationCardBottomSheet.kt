/*
 * Bottom sheet for renaming or deleting a saved destination card, built on the shared save-inquiry
 * dialog layout. setupViews fills in the card's name, Pan and bank icon, then wires the buttons to
 * three function-typed fields. The save and remove actions call the Shaparak API through the
 * hosting fragment, refreshing the token first when needed. Both actions send the card object
 * itself as input. On success each dismisses the sheet and then calls editedCallback.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.DialogSaveInquiryBinding
import ir.elrira.ghabzino.model.api.ShaparakGetBankListOutput
import ir.elrira.ghabzino.model.api.ShaparakGetSourceCardList
import ir.elrira.ghabzino.ui.base.AyanFragment
import bottomsheet.BaseBottomSheet
import extensions.loadImage

class EditDestinationCardBottomSheet(private val ayanFragment: AyanFragment<*>, private val card: ShaparakGetSourceCardList.ShaparakCard, private val editedCallback: () -> Unit) : BaseBottomSheet<DialogSaveInquiryBinding>(ayanFragment.requireActivity()) {

    /**
     * Writes the new name into the card object the caller passed in, before the request is sent.
     */
    private val saveCard: (DialogSaveInquiryBinding, EditDestinationCardBottomSheet, View)->Unit = { binding, sheet, _ ->
        val string = binding.cardNameEt.text.toString()
        if (string.isEmpty()) {
            // Only an empty string is rejected: the field shows an inline error and nothing is
            // sent, so a name made only of spaces still passes.
            binding.cardNameEt.error = "نام کارت نمی\u200cتواند خالی باشد."
        } else {
            sheet.card.CardName = binding.cardNameEt.text.toString()
            // A null Description is replaced with an empty string, so the edit input never carries
            // null there.
            sheet.card.Description = sheet.card.Description ?: ""
            val api = sheet.ayanFragment.ghabzinoShaparakApi
            val input = sheet.card
            // Only success is handled. The sheet closes first, then editedCallback runs.
            val callStatus = AyanCallStatus<Void> {
                success {
                    it.response?.parameters
                    sheet.dismiss()
                    sheet.editedCallback()
                }
            }
            // Read before any token refresh, so both branches send to the same base URL.
            val baseUrl = api.defaultBaseUrl
            // An invalid but present token is refreshed first; the request is sent once the refresh is done
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null && !api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(SaveCardRequestType(), callStatus, "ShaparakEditDestinationCard", input, null, true, null, baseUrl)
                }
            } else {
                api.callSite(SaveCardRequestType(), callStatus, "ShaparakEditDestinationCard", input, null, true, null, baseUrl)
            }
        }
    }

    /**
     * Sends the unchanged card object to the removal endpoint as soon as the button is pressed,
     * with no confirmation step here.
     */
    private val removeCard: (EditDestinationCardBottomSheet, View)->Unit = { sheet, _ ->
        val api = sheet.ayanFragment.ghabzinoShaparakApi
        val input = sheet.card
        val callStatus = AyanCallStatus<Void> {
            success {
                it.response?.parameters
                sheet.dismiss()
                sheet.editedCallback()
            }
        }
        val baseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed first; the request is sent once the refresh is done
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null && !api.getUserToken?.invoke().isNullOrEmpty()) {
            api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                api.callSite(RemoveCardRequestType(), callStatus, "ShaparakRemoveDestinationCard", input, null, true, null, baseUrl)
            }
        } else {
            api.callSite(RemoveCardRequestType(), callStatus, "ShaparakRemoveDestinationCard", input, null, true, null, baseUrl)
        }
    }

    private val clearCardName: (DialogSaveInquiryBinding, View)->Unit = { binding, _ ->
        binding.cardNameEt.setText("")
    }

    /**
     * Tells the base sheet to inflate the shared save-inquiry layout for this dialog.
     */
    override val bindingInflater: (LayoutInflater) -> DialogSaveInquiryBinding
        get() = DialogSaveInquiryBinding::inflate

    override fun setupViews() {
        super.setupViews()
        binding.titleTv.text = "نام کارت"
        binding.iconIv.setImageResource(R.drawable.ic_card_to_card)
        // Shows the stored name and Pan joined by " - ", read before any edit is made.
        binding.cardInfoTv.text = card.CardName + " - " + card.Pan
        binding.clearButton.setOnClickListener {
            clearCardName(binding, it)
        }

        // Prefills the field, so saving without typing resends the current name.
        binding.cardNameEt.setText(card.CardName)

        // The bank icon comes from the cached bank list, matched on BankID. If there is no match
        // or Icon is null, typeIv is left as it is.
        ayanFragment.cache.lists.getApiResult { shaparakBankList: ShaparakGetBankListOutput ->
            shaparakBankList.AllList.firstOrNull { it.ID == card.BankID }?.apply {
                Icon?.let {
                    binding.typeIv.loadImage(it)
                }
            }
        }

        binding.saveButton.setOnClickListener {
            saveCard(binding, this, it)
        }

        binding.removeButton.setOnClickListener {
            removeCard(this, it)
        }
    }
}
