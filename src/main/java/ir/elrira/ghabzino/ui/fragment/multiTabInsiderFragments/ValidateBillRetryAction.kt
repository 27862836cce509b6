/*
 * Keeps every argument of a ValidateBill call so the call can run again later, as the callback
 * handed to a token refresh.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import unnamed.BillPaymentRecord as ValidateBillOutput

class ValidateBillRetryAction(
    private val api: AyanApi,
    private val status: AyanCallStatus<ValidateBillOutput>,
    private val endpoint: String,
    private val input: Any?,
    private val identity: Any?,
    private val hasIdentity: Boolean,
    private val commonCallStatus: AyanCommonCallStatus?,
    private val baseUrl: String
) : () -> Unit {

    /**
     * Each run creates a new type token and passes the stored arguments through unchanged.
     */
    override fun invoke() {
        api.callSite(
            ValidateBillRetryTypeToken(), status, endpoint, input, identity, hasIdentity, commonCallStatus, baseUrl
        )
    }

}
