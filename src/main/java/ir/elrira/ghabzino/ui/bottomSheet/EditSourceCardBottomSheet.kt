/*
 * A bottom sheet that lets the user rename or delete one saved Shaparak source card. setupViews
 * fills the form from the card and shows the bank icon from the cached lists. It then wires the
 * save and remove buttons to two handlers that send the same card object to the
 * "ShaparakEditSourceCard" or "ShaparakRemoveSourceCard" call. When the user token is invalid,
 * each handler first refreshes it. Only a successful call closes the sheet and runs
 * editedCallback, so the caller learns of the change.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.ShaparakGetSourceCardList
import ir.elrira.ghabzino.ui.base.AyanFragment
import databinding.DialogSaveInquiryBinding
import extensions.loadImage
import bottomsheet.BaseBottomSheet

class EditSourceCardBottomSheet(
    private val ayanFragment: AyanFragment<*>,
    private val card: ShaparakGetSourceCardList.ShaparakCard,
    private val editedCallback: () -> Unit
) : BaseBottomSheet<DialogSaveInquiryBinding>(ayanFragment.requireActivity()) {
    override val bindingInflater: (inflater: LayoutInflater) -> DialogSaveInquiryBinding
        get() = DialogSaveInquiryBinding::inflate

    override fun setupViews() {
        super.setupViews()
        binding.apply {
            cardInfoTv.text = card.CardName + " - " + card.MaskedPan
            clearBtn.setOnClickListener {
                onClearNameClick()
            }
            titleTv.text = "نام کارت"
            iconIv.setImageResource(R.drawable.ic_card_to_card)

            nameEt.setText(card.CardName)

            // The icon is set later, when the cached list result arrives. It is the entry whose ID
            // equals the card's BankID, so a BankID of 3 picks the entry with ID 3. If no entry
            // matches or its Icon is null, typeIv keeps whatever image it had.
            ayanFragment.cache.lists.getApiResult {
                data ->
                val bank = data.AllList.firstOrNull { it.ID == card.BankID }
                bank?.Icon?.let {
                    typeIv.loadImage(it)
                }
            }

            saveBtn.setOnClickListener {
                onSaveClick(binding, this@EditSourceCardBottomSheet, it)
            }
            removeBtn.setOnClickListener {
                onRemoveClick(this@EditSourceCardBottomSheet, it)
            }
        }
    }

    private fun onSaveClick(
        binding: DialogSaveInquiryBinding,
        that: EditSourceCardBottomSheet,
        it: View
    ) {
        // Only an exactly empty name is rejected here, and no request is made. A name of spaces
        // alone still passes.
        if (binding.nameEt.text.toString().isEmpty()) {
            binding.nameEt.error = "نام کارت نمی\u200cتواند خالی باشد."
            return
        }
        // The card passed in by the caller is changed in place before the request, and that same
        // object is sent as the request body.
        card.CardName = binding.nameEt.text.toString()
        // A null Description is replaced with an empty string before the card is sent.
        card.Description = card.Description ?: ""
        val ghabzinoShaparakApi = ayanFragment.ghabzinoShaparakApi
        // Only the success branch is handled. On success the sheet closes and then editedCallback
        // runs.
        val callStatus = AyanCallStatus<Void> {
            success {
                dismiss()
                editedCallback.invoke()
            }
        }
        val baseUrl = ghabzinoShaparakApi.defaultBaseUrl
        // An invalid but present user token is refreshed before the request is sent
        if (!ghabzinoShaparakApi.checkTokenValidation(ghabzinoShaparakApi.getUserToken?.invoke()) &&
            ghabzinoShaparakApi.refreshToken != null
        ) {
            // When the token getter gives null or an empty string, no refresh is tried and
            // execution falls through to the direct call below. Otherwise the request runs inside
            // the refresh callback, and the return stops it from also being sent directly.
            if (!ghabzinoShaparakApi.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoShaparakApi.refreshToken?.invoke(ghabzinoShaparakApi.getUserToken?.invoke()) {
                    ghabzinoShaparakApi.callSite(
                        object : TypeToken<Void>() {}, callStatus, "ShaparakEditSourceCard", card, null,
                        true, null, baseUrl
                    )
                }
                return
            }
        }
        // This line runs when the token is valid, when there is no refreshToken function, or when
        // there is no token to refresh.
        ghabzinoShaparakApi.callSite(
            object : TypeToken<Void>() {}, callStatus, "ShaparakEditSourceCard", card, null,
            true, null, baseUrl
        )
    }

    private fun onRemoveClick(that: EditSourceCardBottomSheet, it: View) {
        val ghabzinoShaparakApi = ayanFragment.ghabzinoShaparakApi
        val callStatus = AyanCallStatus<Void> {
            success {
                dismiss()
                editedCallback.invoke()
            }
        }
        val baseUrl = ghabzinoShaparakApi.defaultBaseUrl
        // An invalid but present user token is refreshed before the request is sent
        if (!ghabzinoShaparakApi.checkTokenValidation(ghabzinoShaparakApi.getUserToken?.invoke()) &&
            ghabzinoShaparakApi.refreshToken != null
        ) {
            // The branch works as in onSaveClick. It sends the whole card to the remove call.
            if (!ghabzinoShaparakApi.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoShaparakApi.refreshToken?.invoke(ghabzinoShaparakApi.getUserToken?.invoke()) {
                    ghabzinoShaparakApi.callSite(
                        object : TypeToken<Void>() {}, callStatus, "ShaparakRemoveSourceCard", card, null,
                        true, null, baseUrl
                    )
                }
                return
            }
        }
        ghabzinoShaparakApi.callSite(
            object : TypeToken<Void>() {}, callStatus, "ShaparakRemoveSourceCard", card, null,
            true, null, baseUrl
        )

    }

    /**
     * Clearing only empties the field. The next save is then blocked by the empty-name check.
     */
    private fun onClearNameClick() {
        binding.nameEt.setText("")
    }
}
