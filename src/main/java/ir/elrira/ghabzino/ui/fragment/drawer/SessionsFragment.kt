/*
 * Shows the signed-in user's active sessions and lets them end one other session or all the
 * others. onCreate fetches the session list. Its success callback does three things: it fills the
 * header with the current session, binds the remaining sessions to a list whose item clicks ask
 * for confirmation and send a terminate call, and wires the bulk-terminate button. Every call,
 * including both terminate calls, first refreshes the token when the token is present but fails
 * validation, and then calls callSite. A successful terminate runs onCreate again, so the list is
 * fetched and rebound.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentSessionsBinding
import ir.elrira.ghabzino.model.api.GetEndUserActiveSessionsOutput
import ir.elrira.ghabzino.model.api.TerminateEndUserSessionInput
import ir.elrira.ghabzino.ui.adapter.SessionAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setVerticalLayoutManager
import ir.elrira.whygoogle.helper.show

class SessionsFragment : AyanFragment<FragmentSessionsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSessionsBinding
        get() = FragmentSessionsBinding::inflate

    /**
     * The setter ignores its value, so the title stays fixed whatever callers assign.
     */
    override var pageTitle: String
        get() = "دستگاه\u200cهای فعال"
        set(value) {}

    /**
     * This also runs after each successful termination, so every step here must tolerate
     * repeating: the adapter and click listener are replaced, not added to.
     */
    override fun onCreate() {
        super.onCreate()
        val api = ghabzinoApi2
        val status = AyanCallStatus<GetEndUserActiveSessionsOutput> {
            success {
                val getActiveSessionsResponse = it.response?.parameters
                // Takes the first entry whose Current is true; with no such entry, apply is
                // skipped and the header views keep whatever text they already had.
                val mySession =
                    getActiveSessionsResponse?.ActiveSessions?.firstOrNull { it.Current == true }
                mySession?.apply {
                    binding.ownerSessionName.text = Name
                    binding.ownerSessionAccount.text = ApplicationTypeShowName
                    binding.ownerSessionDevice.text = IpAddress
                }
                // Comparing with false leaves out the current session and also any entry whose
                // Current is null.
                val sessions =
                    getActiveSessionsResponse?.ActiveSessions?.filter { it.Current == false }
                // A null response, parameters or session list makes the !! throw
                // NullPointerException. For example, three sessions with one current leave two
                // here, so the list is shown.
                if (sessions?.size!! >= 1) {
                    binding.otherSessionsTv.show()
                    binding.sessionsRv.setVerticalLayoutManager()
                    // The adapter gets a fresh filter of the same list, equal to sessions. The
                    // callback uses only the clicked item and ignores its other two arguments.
                    binding.sessionsRv.adapter = SessionAdapter(
                        getActiveSessionsResponse?.ActiveSessions?.filter { it.Current == false }
                            ?: listOf()
                    ) { item, _, _ ->
                        YesNoBottomSheet(
                            mainActivity(),
                            "آیا می\u200cخواهید نشست انتخاب شده را غیر فعال کنید؟",
                            {
                                val terminateApi = ghabzinoApi2
                                // Requires both the clicked item and its ID to be non-null, or the
                                // !! throws.
                                val input = TerminateEndUserSessionInput(item?.ID!!)
                                val terminateStatus = AyanCallStatus<Void> {
                                    success {
                                        // Fetches the list again so the ended session disappears
                                        // from the screen.
                                        onCreate()
                                    }
                                }
                                // The base URL is read once here and passed explicitly, so the
                                // later call uses the value taken at this moment.
                                val terminateBaseUrl = terminateApi.defaultBaseUrl
                                // Refreshes only when three things hold: the token fails
                                // checkTokenValidation, a refresh function exists, and the token
                                // is non-empty. A null or empty token goes straight to callSite in
                                // the else branch.
                                if (!terminateApi.checkTokenValidation(terminateApi.getUserToken?.invoke())
                                    && terminateApi.refreshToken != null
                                    && !terminateApi.getUserToken?.invoke().isNullOrEmpty()
                                ) {
                                    // callSite is called only from inside the refresh callback, so
                                    // the terminate request waits for the refresh to finish.
                                    terminateApi.refreshToken?.invoke(terminateApi.getUserToken?.invoke()) {
                                        terminateApi.callSite(
                                            object : TypeToken<Void>() {},
                                            terminateStatus,
                                            "TerminateEndUserSession",
                                            input,
                                            null,
                                            true,
                                            null,
                                            terminateBaseUrl
                                        )
                                    }
                                } else {
                                    terminateApi.callSite(
                                        object : TypeToken<Void>() {},
                                        terminateStatus,
                                        "TerminateEndUserSession",
                                        input,
                                        null,
                                        true,
                                        null,
                                        terminateBaseUrl
                                    )
                                }
                            }
                        ).show()
                    }
                } else {
                    // With no other sessions, the label is hidden and the adapter cleared. After
                    // ending the last other session, the reload then removes the stale rows.
                    binding.otherSessionsTv.hide()
                    binding.sessionsRv.adapter = null
                }

                // The listener is attached only inside the success callback, so the button does
                // nothing until the first fetch succeeds. Each reload replaces the listener.
                binding.removeAllSessions.setOnClickListener {
                    YesNoBottomSheet(
                        mainActivity(),
                        "آیا می\u200cخواهید همه نشست\u200cهای دیگر را غیر فعال کنید؟",
                        {
                            // Unlike the single-session call, this request passes null as its
                            // input, so no session ID is sent.
                            val terminateAllApi = ghabzinoApi2
                            val terminateAllStatus = AyanCallStatus<Void> {
                                success {
                                    // Reloads after success; on the new list the other-sessions
                                    // branch hides the label and clears the rows if none remain.
                                    onCreate()
                                }
                            }
                            val terminateAllBaseUrl = terminateAllApi.defaultBaseUrl
                            if (!terminateAllApi.checkTokenValidation(terminateAllApi.getUserToken?.invoke())
                                && terminateAllApi.refreshToken != null
                                && !terminateAllApi.getUserToken?.invoke().isNullOrEmpty()
                            ) {
                                terminateAllApi.refreshToken?.invoke(terminateAllApi.getUserToken?.invoke()) {
                                    terminateAllApi.callSite(
                                        object : TypeToken<Void>() {},
                                        terminateAllStatus,
                                        "TerminateEndUserAllOtherSessions",
                                        null,
                                        null,
                                        true,
                                        null,
                                        terminateAllBaseUrl
                                    )
                                }
                            } else {
                                terminateAllApi.callSite(
                                    object : TypeToken<Void>() {},
                                    terminateAllStatus,
                                    "TerminateEndUserAllOtherSessions",
                                    null,
                                    null,
                                    true,
                                    null,
                                    terminateAllBaseUrl
                                )
                            }
                        }
                    ).show()
                }
            }
        }
        // The status callbacks above were only built, not run. They fire when callSite delivers a
        // result, which happens after onCreate has returned.
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid but present token is refreshed before the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke())
            && api.refreshToken != null
            && !api.getUserToken?.invoke().isNullOrEmpty()
        ) {
            // The fetch is issued from inside the refresh callback, so the list request is sent
            // only when refreshToken invokes it.
            api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                api.callSite(
                    object : TypeToken<GetEndUserActiveSessionsOutput>() {},
                    status,
                    "GetEndUserActiveSessions",
                    null,
                    null,
                    true,
                    null,
                    defaultBaseUrl
                )
            }
        } else {
            api.callSite(
                object : TypeToken<GetEndUserActiveSessionsOutput>() {},
                status,
                "GetEndUserActiveSessions",
                null,
                null,
                true,
                null,
                defaultBaseUrl
            )
        }
    }
}
