/*
 * Keeps every argument of a toll bill inquiry call so the call can run again later, as the
 * callback handed to a token refresh.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryOutput

class BillInquiryRetryAction(
    private val api: AyanApi,
    private val status: AyanCallStatus<TehranMunicipalityDirectTollBillInquiryOutput>,
    private val endpoint: String,
    private val input: Any?,
    private val identity: Any?,
    private val hasIdentity: Boolean,
    private val commonCallStatus: AyanCommonCallStatus?,
    private val baseUrl: String
) : () -> Unit {

    /**
     * The stored arguments pass through unchanged, in the order the fragment uses for its direct
     * call.
     */
    override fun invoke() {
        api.callSite(
            BillInquiryRetryTypeToken(), status, endpoint, input, identity, hasIdentity, commonCallStatus, baseUrl
        )
    }

}
