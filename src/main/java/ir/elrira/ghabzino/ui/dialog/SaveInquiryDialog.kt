/*
 * A bottom sheet for renaming or deleting one saved inquiry history entry. onCreate fills the
 * header and name field from the entry and wires the buttons. Save and remove each build a
 * request, make the API call, and on success dismiss and report through onChange: the updated
 * entry after an edit, null after a removal. Both calls first refresh the user token when it is
 * invalid and a refresh function and a non-empty token exist.
 */
package ir.elrira.ghabzino.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bottomsheet.BaseBottomSheet
import com.google.gson.reflect.TypeToken
import helper.placeCursorAtEnd
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.DialogSaveInquiryBinding
import ir.elrira.ghabzino.model.api.EditEndUserInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.RemoveEndUserInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.constant.getInquiryTypeIcon
import ir.elrira.ghabzino.model.constant.getInquiryTypeShowName
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.adapter.SourcePage
import ir.elrira.ghabzino.ui.base.ghabzinoApi2
import ir.elrira.whygoogle.helper.setVisible

class SaveInquiryDialog
    (
    private val mainActivity: MainActivity,
    private val inquiryHistory: InquiryHistory,
    private val sourcePage: SourcePage,
    private val onChange: (InquiryHistory?) -> Unit,
) : BaseBottomSheet<DialogSaveInquiryBinding>(mainActivity) {

    override val bindingInflater: (LayoutInflater) -> DialogSaveInquiryBinding
        get() = DialogSaveInquiryBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {

            typeIcon.setImageResource(inquiryHistory.Type.getInquiryTypeIcon())

            titleTv.text = inquiryHistory.Type.getInquiryTypeShowName() + " - " + inquiryHistory.ValueShowName

            closeBtn.setOnClickListener(::onCloseClicked)

            // Removal is offered only when the sheet was opened from the INQUIRY page.
            removeBtn.setVisible(sourcePage == SourcePage.INQUIRY)

            clearNameBtn.setOnClickListener(::clearNameInput)

            // Prefills the user's Description, or the display value when Description is null or
            // empty.
            saveNameEt.setText(
                if (inquiryHistory.Description.isNullOrEmpty()) inquiryHistory.ValueShowName
                else inquiryHistory.Description
            )

            saveNameEt.placeCursorAtEnd()

            saveBtn.setOnClickListener(::onSaveClicked)

            removeBtn.setOnClickListener(::onRemoveClicked)
        }
    }

    private fun clearNameInput(view: View) {
        binding.saveNameEt.setText("")
    }

    private fun onSaveClicked(view: View) {
        // Empty names are rejected with a field error and no request is sent.
        if (binding.saveNameEt.text.toString().length == 0) {
            binding.saveNameEt.error = "نام انتخابی نباید خالی باشد"
            return
        }

        val ghabzinoApi2 = mainActivity.ghabzinoApi2
        // Only the name changes; the entry's Favorite flag and ID are sent back unchanged.
        val input = EditEndUserInquiryHistoryDetailInput(
            binding.saveNameEt.text.toString(),
            inquiryHistory.Favorite,
            inquiryHistory.ID
        )
        // Callbacks are given only for success, so a failed call leaves the sheet open. onChange
        // gets the response parameters, which may be null.
        val callStatus = AyanCallStatus<InquiryHistory> {
            success {
                dismiss()
                onChange(it.response?.parameters)
            }
        }
        // The base URL is read before any refresh, so a deferred call uses the same URL.
        val baseUrl = ghabzinoApi2.defaultBaseUrl
        // An invalid token is refreshed first, then the call is made.
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke())
            && ghabzinoApi2.refreshToken != null
            && !ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()
        ) {
            // The edit request runs inside the refresh callback; the return stops a second request
            // being sent right away.
            ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                ghabzinoApi2.callSite(
                    object : TypeToken<InquiryHistory>() {}, callStatus,
                    "EditEndUserInquiryHistoryDetail", input, null, true, null, baseUrl
                )
            }
            return
        }
        // Reached when the token is valid, no refresh function exists, or the token is empty.
        ghabzinoApi2.callSite(
            object : TypeToken<InquiryHistory>() {}, callStatus,
            "EditEndUserInquiryHistoryDetail", input, null, true, null, baseUrl
        )
    }

    private fun onRemoveClicked(view: View) {

        val ghabzinoApi2 = mainActivity.ghabzinoApi2
        val input = RemoveEndUserInquiryHistoryDetailInput(inquiryHistory.ID)
        // No result body is expected, so success passes null to onChange to tell the caller the
        // entry was deleted.
        val callStatus = AyanCallStatus<Void> {
            success {
                dismiss()
                onChange(null)
            }
        }
        val baseUrl = ghabzinoApi2.defaultBaseUrl
        // An invalid token is refreshed first, then the call is made.
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke())
            && ghabzinoApi2.refreshToken != null
            && !ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()
        ) {
            // As in save, the removal waits for the token refresh and the return stops a duplicate
            // request.
            ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                ghabzinoApi2.callSite(
                    object : TypeToken<Void>() {}, callStatus,
                    "RemoveEndUserInquiryHistoryDetail", input, null, true, null, baseUrl
                )
            }
            return
        }
        ghabzinoApi2.callSite(
            object : TypeToken<Void>() {}, callStatus,
            "RemoveEndUserInquiryHistoryDetail", input, null, true, null, baseUrl
        )
    }

    // Closing sends no request and does not call onChange.
    private fun onCloseClicked(view: View) {
        dismiss()
    }

}
