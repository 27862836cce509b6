/*
 * Presents a bottom sheet that loads the payment gateways for a queue, lets the user pick one from
 * a three-column grid, and starts payment with it. setupViews shows the queue total, wires the pay
 * button and starts the gateway-list call; that call's success handler sets selectedGatewayId,
 * which the pay click later reads. The pay click either dials a USSD code for the offline gateway
 * or asks the server for a payment link and opens it. Before either server call, a stale user
 * token is refreshed first when a refresher and a non-empty token exist.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.GetPaymentGatewayListInput
import unnamed.PaymentGatewayHolder as GetPaymentGatewayListOutput
import ir.elrira.ghabzino.model.api.GetPaymentQueuePaymentLinkInput
import unnamed.PaymentGateway
import unnamed.PaymentQueueInfo as PaymentQueueOutput
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.adapter.BankAdapter
import ir.elrira.whygoogle.helper.dial
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setupGrid
import o8.BottomSheetPaymentBinding
import q8.showAmount
import helper.CallIntentHelper
import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.ui.base.ghabzinoApi2
import unnamed.AnalyticsLogger

/**
 * Shows the payment gateways for one queue. activity and queueOutput are lateinit; the constructor
 * that takes them sets them, with offlineEnabled, before setupViews runs.
 */
class PaymentBottomSheet protected constructor(context: Context) : BaseBottomSheet<BottomSheetPaymentBinding>(context) {

    private lateinit var activity: MainActivity
    /**
     * Holds the chosen gateway's ID: 0 until the list loads, then the gateway the server marked as
     * selected, then whichever gateway the user taps.
     */
    private var selectedGatewayId = 0L
    private lateinit var queueOutput: PaymentQueueOutput
    private var offlineEnabled: Boolean = false

    constructor(activity: MainActivity, queueOutput: PaymentQueueOutput, offlineEnabled: Boolean = false) : this(activity) {
        this.activity = activity
        this.queueOutput = queueOutput
        this.offlineEnabled = offlineEnabled
    }

    /**
     * Subclassing TypeToken keeps the full generic response type at runtime, and callSite receives
     * it as its first argument.
     */
    private class PaymentQueueToken : TypeToken<PaymentQueueOutput>()
    private class GatewayListToken : TypeToken<GetPaymentGatewayListOutput>()

    override val bindingInflater: (LayoutInflater) -> BottomSheetPaymentBinding
        get() = BottomSheetPaymentBinding::inflate

    override fun setupViews() {
        super.setupViews()

        binding.bankRv.setupGrid(3)
        binding.paymentBtn.showAmount(queueOutput.totalAmount)

        setupPayButton()
        loadGatewayList()
    }

    private fun loadGatewayList() {
        val api = activity.ghabzinoApi2

        val status = AyanCallStatus<GetPaymentGatewayListOutput> {
            success {
                // first throws NoSuchElementException if no gateway in the list has select set, so
                // the server must mark one.
                it.response?.parameters?.let { output ->
                    selectedGatewayId =
                        output.paymentGatewayList.first { it.select }.gatewayID

                    // The offline entry is appended only when offline payment is enabled and the
                    // device can place calls; it starts unselected, so the server's default stays
                    // chosen.
                    if (offlineEnabled && !CallIntentHelper.isCallUnsupported(activity)) {
                        output.paymentGatewayList.add(
                            PaymentGateway(
                                20_000L,
                                "پرداخت آفلاین",
                                "پرداخت آفلاین",
                                false,
                                null
                            )
                        )
                    }

                    binding.bankRv.adapter = BankAdapter(
                        activity,
                        output.paymentGatewayList
                    ) { gateway, _, _ ->
                        gateway?.let {
                            // Clearing every flag before setting the tapped one leaves exactly one
                            // gateway selected, and notifyDataSetChanged redraws the whole grid to
                            // show this.
                            output.paymentGatewayList.forEach { it.select = false }
                            it.select = true
                            binding.bankRv.adapter?.notifyDataSetChanged()

                            selectedGatewayId = it.gatewayID
                            AnalyticsLogger.logEvent(
                                if (selectedGatewayId == 20_000L)
                                    "offlinePaymentSelected"
                                else
                                    "onlinePaymentSelected"
                            )
                        }
                    }
                }
            }

            // changeStatus gets an empty handler, so status changes have no effect here.
            changeStatus { }
        }
        val input = GetPaymentGatewayListInput(queueOutput.queueID, queueOutput.totalBillsCount)
        val defaultBaseUrl = api.defaultBaseUrl

        // An invalid but non-empty token is refreshed first, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        GatewayListToken(), status, "GetPaymentGatewayList", input,
                        null, true, null, defaultBaseUrl
                    )
                }
                // Returning here stops the call from running twice, because while a refresh is
                // pending only the refresh callback makes the call.
                return
            }
        }
        // This line runs when the token is valid, no refresher exists, or the token is null or
        // empty.
        api.callSite(
            GatewayListToken(), status, "GetPaymentGatewayList", input,
            null, true, null, defaultBaseUrl
        )
    }

    private fun setupPayButton() {
        binding.paymentBtn.setOnClickListener { onPayClicked(it) }
    }

    private fun onPayClicked(view: View) {
        AnalyticsLogger.logEvent("finalPaymentBtn")
        // The sheet is dismissed before either branch runs, so it closes even if no USSD code is
        // found or the link request fails.
        dismiss()

        // 20000 is the offline gateway, paid by dialing the bill's USSD code
        if (selectedGatewayId == 20_000L) {
            // The code dialed is the USSD code of the first bill whose paymentStatus is
            // ValidForPayment; if there is no such bill or it has no code, nothing happens.
            queueOutput.queueObjects
                ?.firstOrNull { it.bill?.paymentStatus == "ValidForPayment" }
                ?.bill
                ?.USSDCode
                ?.let { dial(it, context) }
        } else {
            requestPaymentLink(selectedGatewayId, queueOutput.queueID)
        }
    }

    private fun requestPaymentLink(gatewayId: Long, queueId: Long) {
        val api = activity.ghabzinoApi2
        val input = GetPaymentQueuePaymentLinkInput(gatewayId, queueId)

        val status = AyanCallStatus<PaymentQueueOutput> {
            success {
                // The link opens only when the response carries parameters and a non-null
                // paymentLink.
                it.response?.parameters?.let { output ->
                    dismiss()
                    output.paymentLink?.let { link ->
                        openUrl(link, context)
                    }
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl

        // An invalid but non-empty token is refreshed first, then the call is made
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        PaymentQueueToken(), status, "GetPaymentQueuePaymentLink", input,
                        null, true, null, defaultBaseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            PaymentQueueToken(), status, "GetPaymentQueuePaymentLink", input,
            null, true, null, defaultBaseUrl
        )
    }
}
