/*
 * Sends the plate as a CarTollBillInquiry request and, on success, opens CarTollResultFragment
 * with the returned bills. Before the call, the user token is checked. When the token is invalid,
 * a refresher exists and a token is present, the call runs only after the refresh callback. In
 * every other case the call is made directly.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.CarTollBillInquiryInput
import unnamed.BillInquiryOutput2 as CarTollBillInquiryOutput
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment

class CarTollFragment : PlateInputBaseFragment() {

    override val product: String
        get() = "CAR_TOLL"

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        val api = ghabzinoApi
        // The !! throws if the plate cannot be turned into a string, so the request is never
        // built.
        val input = CarTollBillInquiryInput(plateNumber.toStringPlate()!!)
        // Only success is handled here; other outcomes go to whatever AyanCallStatus does by
        // default.
        val status = AyanCallStatus<CarTollBillInquiryOutput> {
            success {
                navigateTo(CarTollResultFragment().apply {
                    carTollOutputResult = it.response?.parameters
                    // Bills marked finalValidForPayment start out selected in the result screen;
                    // the rest stay as returned.
                    carTollOutputResult?.bills?.forEach { bill ->
                        if (bill.finalValidForPayment) bill.selected = true
                    }
                })
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first when a token exists, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            // With an empty or missing token there is nothing to refresh, so control falls through
            // to the direct call below.
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<CarTollBillInquiryOutput>() {},
                        status, "CarTollBillInquiry", input, null, true, null, defaultBaseUrl
                    )
                }
                // Returning here stops a second, direct call while the refreshed call is still
                // pending.
                return
            }
        }
        api.callSite(
            object : TypeToken<CarTollBillInquiryOutput>() {},
            status, "CarTollBillInquiry", input, null, true, null, defaultBaseUrl
        )
    }
}
