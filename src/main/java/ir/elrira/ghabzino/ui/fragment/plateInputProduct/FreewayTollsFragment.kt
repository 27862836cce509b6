/*
 * Sends the plate as a FreewayTollBillInquiry request and passes the response parameters to
 * FreewayTollBillsResultFragment on success. The token check and refresh order match the car toll
 * flow: the refresh runs first when a token exists but is invalid, and otherwise the call is made
 * directly. Unlike the car toll flow, no bills are preselected.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.FreewayTollBillInquiryInput
import ir.elrira.ghabzino.model.api.FreewayTollBillInquiryOutput
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollBillsResultFragment

class FreewayTollsFragment : PlateInputBaseFragment() {
    override val product: String
        get() = "FREEWAY_TOLL"

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        val api = ghabzinoApi
        // A null plate string throws here, before any request is sent.
        val input = FreewayTollBillInquiryInput(plateNumber.toStringPlate()!!)
        val status = AyanCallStatus<FreewayTollBillInquiryOutput> {
            success {
                navigateTo(FreewayTollBillsResultFragment().apply {
                    result = it.response?.parameters
                })
            }
        }
        // The base URL is read once, so both the refreshed call and the direct call use the same
        // value.
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first when a token exists, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<FreewayTollBillInquiryOutput>() {},
                        status, "FreewayTollBillInquiry", input, null, true, null, defaultBaseUrl
                    )
                }
                // Without this return, the request would also be sent below, before the refreshed
                // call runs.
                return
            }
        }
        api.callSite(
            object : TypeToken<FreewayTollBillInquiryOutput>() {},
            status, "FreewayTollBillInquiry", input, null, true, null, defaultBaseUrl
        )
    }
}
