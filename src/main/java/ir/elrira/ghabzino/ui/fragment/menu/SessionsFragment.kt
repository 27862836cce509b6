/*
 * Shows the user's active sessions: the current one in a header card and all others in a list,
 * inside a screen built by BaseResultFragment. initInsiderView wires the delete-all button and
 * fetches the sessions, then splits them by their Current flag. Each change (rename, terminate
 * one, terminate all others) opens a bottom sheet first, calls the server, and then runs
 * initInsiderView again to redraw from fresh data. The one binding is passed through every method,
 * so all redraws write into the same views.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.networking.simpleCallGetEndUserActiveSessions
import ir.elrira.networking.simpleCallRenameEndUserCurrentSession
import ir.elrira.networking.simpleCallTerminateEndUserSession
import unnamed.ActiveSession
import unnamed.DrawableResources
import unnamed.CardListAdapter
import unnamed.Inquiry
import unnamed.NameInput
import unnamed.applyDefaultLayout
import unnamed.loadImage
import unnamed.SessionInput
import unnamed.SessionsInsiderBinding
import ir.elrira.ghabzino.model.api.GetEndUserActiveSessionsOutput as SessionsOutput
import unnamed.SpanText
import unnamed.StringIds

class SessionsFragment : BaseResultFragment<SessionsInsiderBinding>() {

    /**
     * Only the title and description come from string resources; the other arguments are passed as
     * fixed values.
     */
    override val inquiryHistory: Inquiry get() =
        Inquiry(
            getString(StringIds.active_sessions_management),
            false,
            -1,
            "",
            "",
            getString(StringIds.active_sessions_description)
        )

    override val binder: (LayoutInflater) -> SessionsInsiderBinding get() {
        return SessionsInsiderBinding::inflate
    }

    override fun onConfirmAndContinueBtnClicked() {
    }

    /**
     * No amount is shown, and both flags below are false, so this screen carries no payment
     * details.
     */
    override val totalPaymentAmount: Long? get() {
        return null
    }

    override val paymentDetailsVisibility: Boolean get() = false
    override val editIvVisibility: Boolean get() = false

    /**
     * Runs again after every successful change, so the button listener is set again and the list
     * adapter is replaced rather than added to.
     */
    override fun initInsiderView(insiderContentBinding: SessionsInsiderBinding) {
        setupDeleteAllSessionsListener(insiderContentBinding)
        loadActiveSessions(insiderContentBinding)
    }

    private fun setupDeleteAllSessionsListener(binding: SessionsInsiderBinding) {
        binding.deleteAllButton.setOnClickListener {
            showTerminateAllSessionsBottomSheet(binding)
        }
    }

    // Forwards the response to the callback only when the server returned one
    private fun getEndUserActiveSessions(callback: (SessionsOutput) -> Unit) {
        // When the output is null the callback never runs, so the views keep whatever they showed
        // before.
        ghabzinoApiServer2.simpleCallGetEndUserActiveSessions { output ->
            if (output != null) {
                callback(output)
            }
        }
    }

    private fun loadActiveSessions(binding: SessionsInsiderBinding) {
        getEndUserActiveSessions { output ->
            val all = output.ActiveSessions
            // For sessions A (current), B and C, A fills the header and B and C fill the list;
            // with no current session the header is left untouched.
            val current = all.firstOrNull { it.Current }
            val others = all.filter { !it.Current }

            current?.let { setupCurrentSession(binding, it) }
            setupOtherSessions(binding, others)
        }
    }

    private fun setupCurrentSession(
        binding: SessionsInsiderBinding,
        currentSession: ActiveSession
    ) {
        val b = binding.sessionInfo
        b.nameText.text = currentSession.Name
        b.ipText.text = currentSession.IpAddress
        b.appTypeText.text = currentSession.ApplicationTypeShowName
        b.iconView.loadImage(currentSession.ApplicationTypeIcon)
        b.editButton.setImageResource(DrawableResources.ic_edit)
        b.editButton.setOnClickListener {
            // The name is captured when the card is bound; after a rename the reload binds the
            // listener again with the new name.
            showRenameCurrentSessionBottomSheet(binding, currentSession.Name)
        }
    }

    private fun setupOtherSessions(
        binding: SessionsInsiderBinding,
        otherSessions: List<ActiveSession>
    ) {
        val recyclerView = binding.otherSessionsRecycler
        recyclerView.applyDefaultLayout()
        // The adapter hands the click a session id, which is passed on to the confirmation sheet.
        recyclerView.adapter = CardListAdapter(otherSessions) {
            showTerminateSessionBottomSheet(binding, it)
        }
    }

    private fun showRenameCurrentSessionBottomSheet(
        binding: SessionsInsiderBinding,
        currentName: String
    ) {
        // The name from the sheet is sent as typed, with no local check.
        EditServiceDetailsBottomSheet(mainActivity, currentName) { newName ->
            renameCurrentSession(binding, newName)
        }.show()
    }

    // Reloads the screen after the rename succeeded
    private fun renameCurrentSession(binding: SessionsInsiderBinding, newName: String) {
        ghabzinoApiServer2.simpleCallRenameEndUserCurrentSession(NameInput(newName)) {
            initInsiderView(binding)
        }
    }

    private fun showTerminateAllSessionsBottomSheet(binding: SessionsInsiderBinding) {
        ConfirmationBottomSheet(
            mainActivity,
            getString(StringIds.attention)!!,
            SpanText(getString(StringIds.confirm_terminate_all_sessions)!!),
            onDeleteBtnClicked = { terminateAllOtherSessions(binding) }
        ).show()
    }

    private fun terminateAllOtherSessions(binding: SessionsInsiderBinding) {
        // Calls the operation by name with no input body and reloads the screen when the call
        // returns.
        ghabzinoApiServer2.simpleCall<Void>("TerminateEndUserAllOtherSessions") {
            initInsiderView(binding)
        }
    }

    private fun showTerminateSessionBottomSheet(binding: SessionsInsiderBinding, sessionId: Long) {
        ConfirmationBottomSheet(
            mainActivity,
            getString(StringIds.attention)!!,
            SpanText(getString(StringIds.confirm_terminate_session)!!),
            onDeleteBtnClicked = { terminateSession(sessionId, binding) }
        ).show()
    }

    // Reloads the screen after the session was terminated
    private fun terminateSession(sessionId: Long, binding: SessionsInsiderBinding) {
        // The id comes from the tapped list card, so the current session is never offered here.
        ghabzinoApiServer2.simpleCallTerminateEndUserSession(SessionInput(sessionId)) {
            initInsiderView(binding)
        }
    }

}
