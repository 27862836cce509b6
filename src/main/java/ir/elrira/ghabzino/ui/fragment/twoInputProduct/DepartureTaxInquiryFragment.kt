/*
 * Sends a departure-tax payment request built from a national ID and a mobile number. Pressing
 * inquiry opens a trip-type picker, and the chosen option's name becomes the numeric type in a
 * single ReportNewDepartureTaxPayment input item. That item is posted through ghabzinoApi2, which
 * first refreshes an invalid token when it can. A successful reply opens its payment link, and a
 * history record refills both fields from its JSON.
 */
package ir.elrira.ghabzino.ui.fragment.twoInputProduct

import android.text.InputType
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.MenuItem2 as NameShowName
import ir.elrira.ghabzino.model.api.ReportNewDepartureTaxPayment
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.ui.base.BaseTwoInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.OptionsSelectionBottomSheet
import ir.elrira.whygoogle.helper.openUrl
import json.JsonConverter

class DepartureTaxInquiryFragment : BaseTwoInputFragment() {

    override val input1InputType = InputType.TYPE_CLASS_NUMBER
    override val input2InputType = InputType.TYPE_CLASS_NUMBER
    override val input1Hint = "کد ملی"
    override val input2Hint = "تلفن همراه"

    override val product = "DepartureTax"

    override fun getToolbarAction() {
        super.getToolbarAction()
        HelpBottomSheet(mainActivity(), getProductInquiryType(product)).show()
    }

    override fun showHelpIcon() = true

    override fun onInquiryButtonClicked(vararg userInput: String) {
        OptionsSelectionBottomSheet(requireContext(), "انتخاب نوع سفر",
            listOf(
                NameShowName("1", "سفر سیاحتی"),
                NameShowName("2", "سفر حج"),
                NameShowName("3", "عتبات عالیات، هوایی"),
                NameShowName("4", "عتبات عالیات، زمینی و دریایی")
            )
        ) {
            // With no selected option nothing is sent.
            if (it == null) return@OptionsSelectionBottomSheet
            val ayanApi = ghabzinoApi2
            // The mobile number from input2Et goes before the national ID from input1Et in the
            // constructor, and the option's name is parsed to Long, so choosing the second option,
            // named "2", gives 2L.
            val input = listOf(
                ReportNewDepartureTaxPayment.InputItem(
                    binding.input2Et.text.toString(),
                    binding.input1Et.text.toString(),
                    it.name.toLong()
                )
            )
            val callStatus = AyanCallStatus<ReportNewDepartureTaxPayment.Output> {
                success {
                    // Only a reply that carries parameters with a PaymentLink opens anything; no
                    // other outcome has a handler here.
                    it.response?.parameters?.let {
                        it.PaymentLink?.let { link ->
                            link.openUrl(requireContext())
                        }
                    }
                }
            }
            val baseUrl = ayanApi.defaultBaseUrl
            // An invalid but present token is refreshed before the call is made
            if (!ayanApi.checkTokenValidation(ayanApi.getUserToken?.invoke()) && ayanApi.refreshToken != null) {
                // With a null or empty token the refresh is skipped and control falls through to
                // the direct call below.
                if (!ayanApi.getUserToken?.invoke().isNullOrEmpty()) {
                    ayanApi.refreshToken?.invoke(ayanApi.getUserToken?.invoke()) {
                        ayanApi.callSite(
                            object : TypeToken<ReportNewDepartureTaxPayment.Output>() {},
                            callStatus, "ReportNewDepartureTaxPayment", input, null, true, null, baseUrl
                        )
                    }
                    // Returning here keeps the direct call below from also firing, so the request
                    // goes out only from the refresh callback.
                    return@OptionsSelectionBottomSheet
                }
            }
            ayanApi.callSite(
                object : TypeToken<ReportNewDepartureTaxPayment.Output>() {},
                callStatus, "ReportNewDepartureTaxPayment", input, null, true, null, baseUrl
            )
        }.show()
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // Only NationalID and MobileNumber are restored; the trip type is chosen again on the next
        // press.
        JsonConverter().fromJson(ReportNewDepartureTaxPayment.InputItem::class.java, inquiryHistory.value).let {
            binding.input1Et.setText(it.NationalID)
            binding.input2Et.setText(it.MobileNumber)
        }
    }

    override fun showBasketIcon() = true

}
