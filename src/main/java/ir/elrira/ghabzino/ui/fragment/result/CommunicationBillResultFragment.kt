/*
 * Shows the result of a communication bill inquiry as a list of up to two billing cycles and lets
 * the user pay one of them. communicationBillOutput must be set before onCreate runs. onCreate
 * builds cycleItems from the MidTerm and FinalTerm bills, preselects a payable cycle and then
 * attaches the adapter. The adapter's click callback either downloads a cycle's PDF or moves the
 * single selection. onAddBillToBasketClicked reads that selection to buy directly or to queue the
 * bill for the basket.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import apicalls.callTopUpDirectPurchase
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderCommunicationBillResultBinding
import ir.elrira.ghabzino.model.api.CommunicationBill
import ir.elrira.ghabzino.model.api.CommunicationBillInquiryOutput
import ir.elrira.ghabzino.model.api.FixedLineBillInquiryGetBillImageInput
import ir.elrira.ghabzino.model.api.FixedLineBillInquiryGetBillImageOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.TopUpDirectPurchase
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.adapter.CycleAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.fragment.basket.BillBasketFragment
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.safeRun
import ir.elrira.whygoogle.helper.setupRecyclerView
import ir.elrira.whygoogle.helper.setupRecyclerViewLayout
import unnamed.AnalyticsLogger

/**
 * attachedProduct may be null, in which case product is an empty string and the analytics event
 * names start with the simple name derived from it.
 */
class CommunicationBillResultFragment(var attachedProduct: String? = null) :
    BaseResultFragment<InsiderCommunicationBillResultBinding>() {

    /**
     * If this is still null when onCreate runs, no cycles are added, the adapter is set to null
     * and the add-to-basket button stays disabled.
     */
    var communicationBillOutput: CommunicationBillInquiryOutput? = null

    override val product: String
        get() = attachedProduct.orEmpty()

    override val inquiryHistory: InquiryHistory?
        get() = communicationBillOutput?.inquiry

    override val binder: (LayoutInflater) -> InsiderCommunicationBillResultBinding
        get() = InsiderCommunicationBillResultBinding::inflate

    override val insiderLayoutId: Int
        get() = R.layout.insider_communication_bill_result

    /**
     * Holds the mid-term cycle first, then the final-term cycle. The adapter receives this same
     * list, so changing isSelected and calling notifyDataSetChanged updates what is shown.
     */
    private val cycleItems = arrayListOf<CommunicationBill>()

    private fun setupCycleAdapter() {
        with(insiderBinding) {
            cycleRv.setupRecyclerView()
            cycleRv.setupRecyclerViewLayout()
            // An adapter is only created when the inquiry is present; otherwise the RecyclerView
            // gets a null adapter.
            cycleRv.adapter = communicationBillOutput?.inquiry?.let { inquiry ->
                CycleAdapter(
                    cycleItems,
                    this@CommunicationBillResultFragment,
                    inquiry.type,
                    inquiry.value,
                ) { cycle, viewId, _ ->
                    if (viewId == R.id.downloadPdfIv) {
                        val api = ghabzinoApi
                        // The flag is true only when the tapped cycle is the mid-term one. The !!
                        // throws if the inquiry or its value is null.
                        val input = FixedLineBillInquiryGetBillImageInput(
                            inquiryHistory?.value!!,
                            (cycle?.cycleName == "میان‌دوره")
                        )
                        // Only success is handled: the returned BillPdfUrl is opened when it is
                        // present.
                        val ayanCallStatus = AyanCallStatus<FixedLineBillInquiryGetBillImageOutput> {
                            success {
                                it.response?.parameters?.BillPdfUrl?.let { billPdfUrl ->
                                    billPdfUrl.openUrl(requireContext())
                                }
                            }
                        }
                        // The base URL is read once, before any token refresh, so the delayed and
                        // the direct call use the same value.
                        val defaultBaseUrl = api.defaultBaseUrl

                        // An expired token is refreshed first and the request is sent afterwards
                        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null &&
                            !api.getUserToken?.invoke().isNullOrEmpty()
                        ) {
                            // The request is sent from the refresh callback. An empty or missing
                            // token skips the refresh and the request is sent directly below.
                            api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                                api.callSite(
                                    object : TypeToken<FixedLineBillInquiryGetBillImageOutput>() {},
                                    ayanCallStatus,
                                    "FixedLineBillInquiryGetBillImage",
                                    input,
                                    null,
                                    true,
                                    null,
                                    defaultBaseUrl
                                )
                            }
                            // Returning here stops the request from also being sent by the direct
                            // call below.
                            return@CycleAdapter
                        }

                        api.callSite(
                            object : TypeToken<FixedLineBillInquiryGetBillImageOutput>() {},
                            ayanCallStatus,
                            "FixedLineBillInquiryGetBillImage",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                        // A PDF tap ends here and never changes the selection or logs the cycle
                        // events.
                        return@CycleAdapter
                    }

                    when {
                        // The event is logged for any tapped cycle, whether it is payable or not.
                        cycle?.cycleName == "میان‌دوره" -> {
                            AnalyticsLogger.logEvent(
                                "${
                                    product.getProductSimpleName()
                                }_midTermSelected"
                            )
                        }

                        cycle?.cycleName == "پایان‌دوره" -> {
                            AnalyticsLogger.logEvent(
                                "${
                                    product.getProductSimpleName()
                                }_finalTermSelected"
                            )
                        }
                    }

                    // Only one cycle can be selected. A tap on a cycle that is not ValidForPayment
                    // leaves the current selection and the button state unchanged.
                    if (cycle?.paymentStatus == "ValidForPayment") {
                        cycleItems.forEach { it.isSelected = false }
                        cycle.isSelected = true
                        binding.addToBasketBtn.isEnabled = true
                        cycleRv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onAddBillToBasketClicked() {
        // An MtnMobileBillInquiry skips the basket and buys directly with the selected cycle's
        // amount, or the first cycle's if none is selected. The !! operators fail if there are no
        // cycles, the amount is null or the inquiry value is null.
        if (communicationBillOutput?.inquiry?.type == "MtnMobileBillInquiry") {
            safeRun {
                ghabzinoApi2.callTopUpDirectPurchase(
                    TopUpDirectPurchase.Input(
                        (cycleItems.firstOrNull { it.isSelected } ?: cycleItems.firstOrNull())?.amount!!,
                        communicationBillOutput?.inquiry?.value!!
                    )
                ) { output ->
                    handleVPN {
                        // Nothing is opened when the purchase output or its payment link is null.
                        output?.paymentLink?.let {
                            it.openUrl(requireActivity())
                        }
                    }
                }
            }
            return
        }

        // Outside MtnMobileBillInquiry, nothing happens unless a cycle is selected. Only that
        // cycle's billToPay is queued, together with the inquiry ID, and navigation to the basket
        // happens in the enqueue callback.
        cycleItems.firstOrNull { it.isSelected }?.let {
            val bill = it.billToPay

            mainActivity().paymentQueue?.enqueue(
                bill,
                communicationBillOutput?.inquiry?.ID,
            ) {
                navigate(BillBasketFragment())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The button stays disabled until a ValidForPayment cycle is preselected below or tapped.
        binding.addToBasketBtn.isEnabled = false

        // The mid-term cycle is listed only when it has a billID.
        communicationBillOutput?.MidTerm?.apply {
            if (billID != null) {
                cycleName = "میان‌دوره"
                cycleItems.add(this)
            }
        }
        communicationBillOutput?.FinalTerm?.apply {
            // For MtnMobileBillInquiry the final-term cycle is listed even without a billID, so a
            // direct purchase still has an amount to use.
            if (billID != null || communicationBillOutput?.inquiry?.type == "MtnMobileBillInquiry") {
                cycleName = "پایان‌دوره"
                cycleItems.add(this)
            }
        }

        // The final-term cycle wins when both are payable: with both ValidForPayment, only the
        // final-term one is selected. The mid-term lookup runs only when no payable final-term
        // cycle exists, because run returns Unit rather than null.
        cycleItems.find { it.paymentStatus == "ValidForPayment" && it.cycleName == "پایان‌دوره" }
            ?.run {
                isSelected = true
                binding.addToBasketBtn.isEnabled = true
            }
            ?: cycleItems.find { it.paymentStatus == "ValidForPayment" && it.cycleName == "میان‌دوره" }
                ?.run {
                    isSelected = true
                    binding.addToBasketBtn.isEnabled = true
                }

        // The adapter is attached after the list and the preselection are complete, so the first
        // render already shows the selected cycle.
        setupCycleAdapter()
        // Because MtnMobileBillInquiry pays directly instead of using the basket, the button gets
        // a different label.
        if (communicationBillOutput?.inquiry?.type == "MtnMobileBillInquiry") {
            binding.addToBasketBtn.text = "پرداخت"
        }
    }
}
