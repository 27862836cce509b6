/*
 * Sends the entered plate to the `VehicleParkTollBillInquiry` call and opens
 * `ParkTollResultFragment` with the response. Before the result screen receives the output, every
 * bill marked `finalValidForPayment` is pre-selected. If the user token fails validation, a
 * refresher exists and the token is non-empty, the call waits until the refresh callback fires. In
 * every other case the call is made directly, and only one of the two paths runs per click.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.VehicleParkTollBillInquiryInput
import ir.elrira.ghabzino.model.api.VehicleParkTollBillInquiryOutput
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.result.ParkTollResultFragment

class ParkTollFragment : PlateInputBaseFragment() {

    override val product: String
        get() = "PARK_TOLL"

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        val api = ghabzinoApi
        // `toStringPlate()` must not return null here, otherwise the `!!` throws before any call
        // is made.
        val input = VehicleParkTollBillInquiryInput(
            plateNumber.toStringPlate()!!
        )
        val ayanCallStatus = AyanCallStatus<VehicleParkTollBillInquiryOutput?> {
            success {
                val output = it.response?.parameters
                start(ParkTollResultFragment().also { fragment ->
                    output?.bills?.forEach { bill ->
                        if (bill.finalValidForPayment) bill.selected = true
                    }
                    fragment.output = output
                })
            }
        }
        // Read once up front, so the refreshed call and the direct call both target the same base
        // URL.
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid but present user token is refreshed before the call is made.
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<VehicleParkTollBillInquiryOutput?>() {},
                        ayanCallStatus,
                        "VehicleParkTollBillInquiry",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Stops here so the direct call below does not run a second time while the refresh
                // is pending.
                return
            }
        }
        // Reached when the token is valid, when no refresher is set, or when the token is null or
        // empty.
        api.callSite(
            object : TypeToken<VehicleParkTollBillInquiryOutput?>() {},
            ayanCallStatus,
            "VehicleParkTollBillInquiry",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }
}
