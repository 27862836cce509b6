/*
 * Shows the result of a phone or fixed-line bill inquiry as a list of billing cycles (mid-term and
 * final-term), keeps one cycle selected and sends that cycle either to the cart or to a direct
 * payment flow. initInsiderView builds cycleItems from communicationBillOutput, preselects a
 * payable cycle and picks an adapter by inquiry type. The selected item then drives billID,
 * paymentID, totalPaymentAmount and the bottom totals. For "MtnMobileBillInquiry" the fragment
 * shows payment gateways, and continueProcedureForAddBillsToCart pays by wallet, in-app or bank
 * link using the stored walletPreCheckOutput; other types add billToPay to the cart. An OTP path
 * registers an SMS consent receiver, fills the code into a bottom sheet and reruns an extended
 * inquiry that adds date rows to one cycle.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.ui.adapter.CommunicationsResultAdapter as BillCycleAdapter
import ir.elrira.ghabzino.ui.adapter.FixedLineResultCyclesAdapter as FixedLineCycleAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import unnamed.CommunicationBill as BillCycleItem
import ir.elrira.ghabzino.model.api.inquiry.bills.MciExtendedBillInquiry.Input as BillInquiryRequest
import unnamed.ResultBase as CommunicationBillOutput
import ir.elrira.ghabzino.model.api.inquiry.bills.MciExtendedBillInquiryRequestOtp.Input as OtpRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import common.AnalyticsEvent
import unnamed.setSpanText as loadAmountWithSmallToman
import common.toAnalyticsObjectName
import common.toAnalyticsProductNames
import unnamed.SummaryItem as ExtraInfoItem
import unnamed.SpanText as FormattedAmount
import ir.elrira.ghabzino.model.api.TopUpDirectPurchase.Input as GatewayRequest
import unnamed.Inquiry as BillInquiry
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentResultBillsBinding
import ir.elrira.ghabzino.databinding.ResultBottomBinding
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpDirectPurchaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpDirectPurchaseWalletPaymentResultFragment
import ir.elrira.networking.mciExtendedBillInquiry
import ir.elrira.networking.mtnBillPayment
import ir.elrira.networking.requestMciExtendedBillOtp
import ir.elrira.networking.topUpDirectPurchaseWalletPreCheck
import ir.elrira.whygoogle.helper.removeDefaultItemAnimation
import navigation.NavigationMode
import unnamed.fetch
import unnamed.BillPaymentInput as WalletPreCheckRequest
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.isNotNull as checkValue
import ir.elrira.whygoogle.helper.formatAmount
import unnamed.openUrl as openChromeTab
import utils.runSafely
import ir.elrira.whygoogle.helper.safeGet
import views.setButtonText
import unnamed.BillingSummary as WalletPreCheckOutput
import java.util.UUID
import ir.elrira.ghabzino.model.api.inquiry.bills.FixedLineBillInquiryGetBillImage
import ir.elrira.ghabzino.ui.base.ghabzinoApi
import ir.elrira.ghabzino.ui.base.replaceFragment as navigate
import ir.elrira.ghabzino.ui.fragment.inAppPayment.newInstance
import ir.elrira.networking.fixedLineBillInquiryGetBillImage
import unnamed.BillProductCatalog
import unnamed.ProductModel
import unnamed.PurchaseType

class CommunicationsResultFragment : BillsSettlementFragment<FragmentResultBillsBinding>() {


    /**
     * Purchase type handed to the base settlement fragment; this screen reports every flow as
     * TopUp.
     */
    override var purchaseType: PurchaseType?
        = PurchaseType.TopUp

    /**
     * Nothing in this class assigns it, so it must be set before the view is built. While it is
     * null, initInsiderView builds no list and the request fields that read it fall back to empty
     * strings.
     */
    var communicationBillOutput: CommunicationBillOutput? = null

    /**
     * Request code used when launching the consent intent and matched again in onActivityResult;
     * both places must use this same value for the SMS text to be read.
     */
    val SMS_CONSENT_REQUEST = 2574

    /**
     * Holds the OTP sheet created by requestOtp so onActivityResult can push the code read from
     * the SMS into it; each OTP request replaces it.
     */
    var bottomSheet: EnterOTPBottomSheet? = null

    // Receives the SMS retriever broadcast and opens the user consent screen
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // A successful status without a consent intent ends the handling silently.
                    val consentIntent =
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                    try {
                        // The user's answer comes back through onActivityResult under
                        // SMS_CONSENT_REQUEST, carrying the full message text.
                        startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                    } catch (e: ActivityNotFoundException) {
                        // No activity can show the consent screen
                    }
                }
            }
        }
    }

    override val billID: String
        get() {
            // Reads the first item whose isSelected is exactly true; with no selection (no payable
            // cycle, or before initInsiderView) the ID is an empty string.
            return cycleItems.find { it.isSelected == true }?.billID ?: ""
        }

    override val inquiryHistory: BillInquiry?
        get() = communicationBillOutput?.inquiry

    override val paymentID: String
        get() {
            // Same selection rule as billID: an empty string when no cycle is selected.
            return cycleItems.find { it.isSelected == true }?.paymentID ?: ""
        }
    override val validForSettlement: Boolean
        get() {
            // Comparing with true turns both a missing selection and a null flag into false.
            return cycleItems.find { it.isSelected == true }?.validForSettlement == true
        }


    override val binder: (LayoutInflater) -> FragmentResultBillsBinding
        get() = FragmentResultBillsBinding::inflate

    /**
     * Declared nullable but never null here: no selected cycle, or a selected cycle with a null
     * amount, gives 0.
     */
    override val totalPaymentAmount: Long?
        get() = cycleItems.find { it.isSelected == true }?.amount ?: 0


    /**
     * initBaseView runs before the base onCreate and returns early when the bottom binding is not
     * a ResultBottomBinding or communicationBillOutput is still null.
     */
    override fun onCreate() {
        initBaseView()
        super.onCreate()

    }


    /**
     * Sends the inquiry's phone number and the OTP (an empty string when none was given). On a
     * non-null response whose bill is present, it replaces the bill's extraKeyValue with three
     * labelled rows built from paymentDate, previousDate and currentDate and hands them to the
     * adapter's initExtraInfoRv for the given position. A null response or bill changes nothing,
     * and nothing happens when the list uses the fixed-line adapter.
     */
    private fun callMciExtendedBillInquiry(otp: String? = null, position: Int) {
        ghabzinoApiServer1.mciExtendedBillInquiry(
            BillInquiryRequest(
                MobileNumber = communicationBillOutput?.inquiry?.value ?: "",
                OtpCode = otp ?: ""
            )
        ) {
            if (it != null) {
                it.bill?.let { bill ->
                    bill.extraKeyValue = (
                        arrayListOf(
                            ExtraInfoItem(
                                key = "مهلت پرداخت",
                                bill.paymentDate
                            ),
                            ExtraInfoItem(
                                key = "آغاز صورتحساب",
                                bill.previousDate
                            ),
                            ExtraInfoItem(
                                key = "پایان صورتحساب",
                                bill.currentDate
                            )
                        )
                    )
                    (insiderContentBinding.billsRv.adapter as? BillCycleAdapter)?.initExtraInfoRv(
                        position,
                        bill.getExtraInfoItemsAsKeyValue()
                    )
                }
            }

        }
    }

    /**
     * The list handed by reference to whichever adapter initInsiderView creates; the isSelected
     * flags on its items are what every amount, ID and event name in this class reads.
     */
    private val cycleItems: MutableList<BillCycleItem> = mutableListOf()

    /**
     * Toggles the bottom totals rows based on which terms are present and have a formatted amount.
     */
    private fun initBaseView() {
        val bottomBinding = bottomContentViewBinding as? ResultBottomBinding ?: return
        val thisData = communicationBillOutput ?: return

        // Starts as "final term present with an amount"; when a mid term is present the result is
        // replaced by the mid term's own check. Example: final term with an amount plus a mid term
        // whose formattedAmount is null gives false, so both rows are hidden.
        var hasValidData =
            thisData.finalTerm.checkValue() && thisData.finalTerm?.formattedAmount != null
        if (thisData.midTerm.checkValue()) {
            hasValidData = thisData.midTerm?.formattedAmount != null
        }


        // Only a final term whose isCreditor is exactly false shows the rows; a null isCreditor
        // hides them like a creditor does.
        bottomBinding.totalPaymentLl.changeVisibility(
            hasValidData && thisData.finalTerm?.isCreditor == false
        )
        bottomBinding.totalDebtLl.changeVisibility(
            hasValidData && thisData.finalTerm?.isCreditor == false
        )
    }


    /**
     * Writes the chosen term's formatted amount into both total views; a missing term or amount
     * leaves the previous text in place.
     */
    private fun onCycleSelected(isMidTern: Boolean) {
        if (isMidTern) {
            communicationBillOutput?.midTerm?.formattedAmount
        } else {
            communicationBillOutput?.finalTerm?.formattedAmount
        }?.let { finalFormattedAmount ->
            (bottomContentViewBinding as? ResultBottomBinding)?.totalPaymentTv?.loadAmountWithSmallToman(
                finalFormattedAmount
            )
            (bottomContentViewBinding as? ResultBottomBinding)?.totalDebtTv?.loadAmountWithSmallToman(
                finalFormattedAmount
            )
        }

    }

    override fun initInsiderView(insiderContentBinding: FragmentResultBillsBinding) {
        communicationBillOutput?.let { bill ->
            bill.midTerm?.cycleName = "میان\u200cدوره"
            bill.finalTerm?.cycleName = "پایان\u200cدوره"

            // The mid term is added first, so when both terms pass checkValue the list order is
            // mid term then final term.
            if (bill.midTerm.checkValue()) {
                bill.midTerm?.let { cycleItems.add(it) }

            }

            if (bill.finalTerm.checkValue()) {
                bill.finalTerm?.let { cycleItems.add(it) }
            }

            // Prefers a payable final term and falls back to a payable mid term. Example: both
            // payable, so the final term is selected and continue is enabled; neither payable, so
            // nothing is selected and this code does not enable the button.
            cycleItems.find { it.isValidForPayment && it.isFinalTerm }?.also {
                it.isSelected = true
                enableContinueBtn(true)
            } ?: cycleItems.find { it.isValidForPayment && it.isMidTerm }?.also {
                it.isSelected = true
                enableContinueBtn(true)
            }

            // The pay button text is overridden only for the direct-pay inquiry type.
            if (bill.inquiry.type == "MtnMobileBillInquiry") {
                (bottomContentViewBinding as? ResultBottomBinding)?.payButton?.buttonTv?.text = "پرداخت"
            }
            insiderContentBinding.billsRv.apply {
                removeDefaultItemAnimation()
                // The fixed-line type gets the adapter with a PDF download callback; every other
                // type gets the adapter that can request an OTP per position.
                adapter = if (bill.inquiry.type == "FixedLineBillInquiry") {
                    FixedLineCycleAdapter(
                        mainActivity,
                        cycleItems,
                        bill.inquiry.value,
                        bill.inquiry.type,
                        {
                            runSafely(
                                AnalyticsEvent(
                                    eventName = "bill_pdf_download",
                                    objectName = productEventName.toAnalyticsObjectName()
                                )
                            )
                            // When the detection check returns 1 the callback throws here, after
                            // the analytics event and before the bill image request.
                            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")
                            callBillImagePreCheck(it)
                        }) {
                        // Selection callback: its Boolean picks the mid-term or final-term amount
                        // for the totals.
                        onCycleSelected(it)
                    }
                } else {

                    BillCycleAdapter(
                        mainActivity,
                        cycleItems,
                        bill.inquiry.value,
                        mainActivity.ghabzinoApi,
                        bill.inquiry.type,
                        {
                            // The adapter passes the tapped position, which is carried through the
                            // OTP flow so the extended inquiry fills the right row.
                            requestOtp(it)

                        },{
                            //nothing
                        },
                        {
                            onCycleSelected(it)
                            // Gateway handling applies only to the direct-pay type. With the
                            // wallet gateway a new pre-check is run for the newly selected amount
                            // before callPreCheckCallback. The button label is updated at once
                            // from totalPaymentAmount, without waiting for the pre-check.
                            if (shouldInitPaymentGateways) {
                                // -200 is the wallet gateway
                                if (selectedPaymentGatewayId == -200L) {
                                    callTopUpDirectPurchaseWalletPreCheck {
                                        selectedPaymentGateway?.let { paymentGateway -> callPreCheckCallback(paymentGateway) }
                                    }
                                }
                                (bottomContentViewBinding as? ResultBottomBinding)?.payButton?.setButtonText(
                                    "پرداخت ${totalPaymentAmount?.formatAmount()}"
                                )
                            }



                        }
                    )
                }
            }

        }

        // Fills the totals from the preselected cycle when initInsiderView finishes; without a
        // selection or formatted amount they stay untouched.
        cycleItems.find { it.isSelected == true }?.formattedAmount?.let { formattedAmount ->
            (bottomContentViewBinding as? ResultBottomBinding)?.totalPaymentTv?.loadAmountWithSmallToman(formattedAmount)
            (bottomContentViewBinding as? ResultBottomBinding)?.totalDebtTv?.loadAmountWithSmallToman(formattedAmount)
        }

    }

    /**
     * Splits on inquiry type: the direct-pay type goes to a payment gateway, every other type adds
     * the selected bill to the cart.
     */
    override fun continueProcedureForAddBillsToCart() {
        if (communicationBillOutput?.inquiry?.type == "MtnMobileBillInquiry") {
            // Example: with productEventName "x", a selected mid term gives "confirm_x_midterm"; a
            // final term or no selection gives "confirm_x_endterm".
            val eventName =
                if (cycleItems.find { it.isSelected == true }?.isMidTerm == true) "confirm_" + productEventName + "_midterm" else "confirm_" + productEventName + "_endterm"
            runSafely(
                AnalyticsEvent(
                    eventName = eventName,
                    objectName = productEventName.toAnalyticsObjectName(),
                    productName = arrayOf("MTN_MBI"),
                    signedData = this.inputValuesMap
                )
            )
            // A detection result of 1 throws before any payment screen or request is started.
            if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

            // -200 is the wallet gateway, -100 the in-app one
            if (selectedPaymentGatewayId == -200L) {
                reportGoBankEvent(
                    productEventName = productEventName,
                    objectName = productEventName.toAnalyticsObjectName(),
                    amount = cycleItems.find { it.isSelected == true }?.amount ?: 0,
                    bankName = "wallet",
                    signedData = null,
                    productName = arrayOf("MTN_MBI"),
                    feeAmount = walletPreCheckOutput?.feeAmount
                )
                // shouldChargeWallet comes from the base class; when it is set, the charge screen
                // is prefilled with the credit still needed according to the last pre-check.
                if (shouldChargeWallet) {
                    val chargeFragment = ChargeWalletFragment()
                    chargeFragment.defaultAmount = walletPreCheckOutput?.neededCreditAmount
                    chargeFragment.productEventName = productEventName
                    navigateToFragmentForResult(chargeFragment)
                } else {
                    val fragment = TopUpDirectPurchaseWalletPaymentResultFragment()
                    fragment.serviceName = "پرداخت قبض ایرانسل"
                    fragment.valueShowName = "شماره موبایل:"
                    // Prefers the pre-check's totalAmount, then the selected cycle's amount, then
                    // 0.
                    fragment.amount =
                        walletPreCheckOutput?.totalAmount
                            ?: (cycleItems.find { it.isSelected == true }?.amount ?: 0)
                    fragment.billType = "Mobile"
                    fragment.phoneNumber = communicationBillOutput?.inquiry?.value ?: ""
                    fragment.productEventName = productEventName
                    fragment.operator = "Irancell"
                    navigateToFragmentForResult(fragment)
                }

            } else if (selectedPaymentGatewayId == -100L) {
                reportGoBankEvent(
                    productEventName = productEventName,
                    objectName = productEventName.toAnalyticsObjectName(),
                    amount = walletPreCheckOutput?.totalAmount
                        ?: (cycleItems.find { it.isSelected == true }?.amount ?: 0),
                    bankName = "InApp",
                    signedData = null,
                    productName = arrayOf("MTN_MBI"),
                    feeAmount = walletPreCheckOutput?.feeAmount

                )
                // The "amount" display row shows the selected cycle's raw amount, while
                // finalAmount prefers the pre-check total in the same order as the wallet path.
                // toppingState ignores its argument and opens the history screen.
                val fragment = TopUpDirectPurchaseInAppPaymentFragment.newInstance(
                    productType = "پرداخت قبض ایرانسل",
                    valueKeyValues = arrayListOf(
                        ExtraInfoItem(
                            key = "محصول",
                            value = "پرداخت قبض ایرانسل"
                        ),
                        ExtraInfoItem(
                            key = "شماره موبایل",
                            value = communicationBillOutput?.inquiry?.value ?: ""
                        ),
                        ExtraInfoItem(
                            key = "مبلغ",
                            value = cycleItems.find { it.isSelected == true }?.amount?.formatAmount()
                        )
                    ),
                    finalMobileNumber = communicationBillOutput?.inquiry?.value ?: "",
                    finalAmount = walletPreCheckOutput?.totalAmount
                        ?: (cycleItems.find { it.isSelected == true }?.amount ?: 0),
                    toppingState = { _ ->
                        navigate(HistoryFragment(), true, false, NavigationMode.NORMAL)
                    }
                )
                fragment.productEventName = productEventName
                navigateToFragmentForResult(fragment)

            } else {
                // Bank-link path: nothing is sent when no cycle is selected or its amount is null.
                // The request amount prefers the pre-check total over the cycle amount.
                cycleItems.find { it.isSelected == true }?.amount?.let { amount ->
                    ghabzinoApiServer2.mtnBillPayment(
                        GatewayRequest(
                            walletPreCheckOutput?.totalAmount ?: amount,
                            communicationBillOutput?.inquiry?.value ?: ""
                        )
                    ) {
                        // Inside handleVPN the event is reported with the first 20 characters of
                        // the payment link as bank name and the payment key as signed data, then
                        // the link is opened. A null response opens nothing.
                        handleVPN {
                            reportGoBankEvent(
                                productEventName = productEventName,
                                objectName = productEventName.toAnalyticsObjectName(),
                                amount = amount,
                                bankName = it?.paymentLink?.take(20),
                                signedData = it?.paymentKey,
                                productName = arrayOf("MTN_MBI"),
                                feeAmount = walletPreCheckOutput?.feeAmount
                            )
                            it?.paymentLink?.openChromeTab(requireActivity())
                        }
                    }
                }
            }


        } else {
            // Runs only when the selected cycle has a billToPay. The first product name derived
            // from the inquiry type is used both in the event and in the cart call.
            cycleItems.find { it.isSelected == true }?.billToPay?.let {
                val type = (communicationBillOutput?.inquiry?.type ?: "").toAnalyticsProductNames().first

                runSafely(
                    AnalyticsEvent(
                        eventName =
                            if (cycleItems.find { it.isSelected == true }?.isMidTerm == true) "confirm_" + productEventName + "_midterm" else "confirm_" + productEventName + "_endterm",
                        objectName = productEventName.toAnalyticsObjectName(),
                        productName = arrayOf(type),
                        signedData = this.inputValuesMap
                    )
                )
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) throw Exception("No configuration found.")

                // The cart entry is tied to the inquiry's ID, which may be null when the output is
                // missing.
                addBillToCart(
                    it,
                    communicationBillOutput?.inquiry?.ID,
                    arrayOf(type)
                )
            }
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only a consent result with RESULT_OK and non-null data is handled; a refused consent
            // leaves the sheet waiting for manual entry.
            SMS_CONSENT_REQUEST -> if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                val message: String? =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let { thisMessage ->
                    cacheServer2.configCache.fetch {
                        // The pattern comes from the cached config; without one, any run of four
                        // digits matches.
                        val regex = it.MciExtendedBillRegex ?: "[0-9]{4}"
                        val otpList = regex
                            .toRegex()
                            .findAll(thisMessage)
                            .map { match -> match.value }
                            .toList()
                        // Takes the second match if there is one, else the first, else an empty
                        // string. Example: with the default pattern, "1234 ... 5678" yields
                        // ["1234", "5678"] and the sheet gets "5678".
                        bottomSheet?.setOtp(otpList.safeGet(1) ?: otpList.firstOrNull() ?: "")
                        // Once a code has been handed over the receiver is no longer needed, so it
                        // is unregistered here rather than waiting for the sheet to close.
                        runSafely {
                            mainActivity.unregisterReceiver(smsVerificationReceiver)
                        }
                        hideKeyboard()
                    }
                }
            }

        }


    }

    /**
     * Asks the server whether an OTP is needed for the inquiry's number; a null response does
     * nothing.
     */
    private fun requestOtp(position: Int) {
        val phoneNumber = communicationBillOutput?.inquiry?.value ?: ""
        ghabzinoApiServer1.requestMciExtendedBillOtp(
            OtpRequest(MobileNumber = phoneNumber)
        ) {
            if (it != null) {
                // When a code is required, SMS listening starts only on API 26 or higher, and the
                // sheet is shown on every version so the code can still be typed. When no code is
                // required the extended inquiry runs at once without one.
                if (it.otpRequired) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startReader()
                    }
                    bottomSheet =
                        EnterOTPBottomSheet(
                            activity = mainActivity,
                            title = "کد تایید را وارد کنید.",
                            description =
                                FormattedAmount(getString(R.string.otp_sent_to_phone_number, phoneNumber, "پیامک")),
                            false,
                            onDetachedCallback = {
                                runSafely {
                                    // Closing the sheet by any route stops SMS listening.
                                    mainActivity.unregisterReceiver(
                                        smsVerificationReceiver
                                    )
                                }
                            },
                            onConfirmClickListener = {
                                callMciExtendedBillInquiry(otp = it, position)
                            }

                        )
                    bottomSheet?.show()

                } else {
                    callMciExtendedBillInquiry(position = position)
                }
            }

        }
    }


    /**
     * Leaving the screen stops SMS listening. The call is wrapped because the receiver is often
     * not registered, and unregistering an unknown receiver throws in Android.
     */
    override fun onPause() {
        super.onPause()

        runSafely {
            mainActivity.unregisterReceiver(smsVerificationReceiver)
        }
    }

    /**
     * startSmsUserConsent(null) listens for a message from any sender. The receiver is registered
     * with SmsRetriever.SEND_PERMISSION, so only a sender holding that permission can deliver the
     * broadcast. On API 33 and later the ContextCompat overload passes the exported flag
     * explicitly.
     */
    fun startReader() {
        val client = SmsRetriever.getClient(requireActivity())

        client.startSmsUserConsent(null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                requireActivity(),
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A last unregister attempt; the receiver may already be gone after onPause or the OTP
        // flow, which the wrapper absorbs.
        runSafely {
            requireActivity().unregisterReceiver(smsVerificationReceiver)
        }
    }

    /**
     * Exact complement of shouldInitPaymentGateways: the direct-pay type shows gateways and no
     * cart icon, every other type the reverse.
     */
    override val cartIconVisibility: Boolean
        get() = this.communicationBillOutput?.inquiry?.type != "MtnMobileBillInquiry"

    override val shouldInitPaymentGateways: Boolean
        get() = this.communicationBillOutput?.inquiry?.type == "MtnMobileBillInquiry"

    /**
     * Runs the base pre-check and then this class's own request, and forwards only the latter's
     * output to the caller.
     */
    override fun callWalletPreCheck(walletPreCheckOutput: (WalletPreCheckOutput) -> Unit) {
        super.callWalletPreCheck(walletPreCheckOutput)
        callTopUpDirectPurchaseWalletPreCheck {
            walletPreCheckOutput.invoke(it)
        }
    }

    /**
     * Sends the selected cycle's amount (0 when none), the line number, the current gateway ID and
     * a new random trace number on each call. A non-null success enables payment and stores
     * walletPreCheckOutput, which the payment paths read afterwards. A failure disables payment; a
     * null success output changes nothing.
     */
    private fun callTopUpDirectPurchaseWalletPreCheck(onPreCheckResult: (WalletPreCheckOutput) -> Unit) {
        ghabzinoApiServer2.topUpDirectPurchaseWalletPreCheck(
            WalletPreCheckRequest(
                Amount = cycleItems.find { it.isSelected == true }?.amount ?: 0,
                LineNumber = communicationBillOutput?.inquiry?.value ?: "",
                Operator = "Irancell",
                TraceNumber = UUID.randomUUID().toString(),
                GatewayID = selectedPaymentGatewayId
            )
        ) {
            success {
                it?.let { output ->
                    enablePayment()
                    walletPreCheckOutput = output
                    onPreCheckResult.invoke(output)
                }
            }
            failure {
                disablePayment()
            }
        }
    }


    /**
     * Fixed-line inquiries use their catalog product, and every other type uses the default
     * product.
     */
    override val billSettlementProduct: ProductModel
        get() = if (communicationBillOutput?.inquiry?.type == "FixedLineBillInquiry")
            BillProductCatalog.getProduct("BILL_SETTLEMENT_FIXED_LINE", mainActivity)
        else ProductModel.getDefaultProduct()

    /**
     * Thin wrapper so every payment and charge screen in this class opens through start.
     */
    private fun navigateToFragmentForResult(fragment: ir.elrira.whygoogle.fragment.WhyGoogleFragment<*>) = start(fragment)

    // The go-bank event in the older screens' terms: bankName is the gateway, productName the items
    // and feeAmount the commission.
    private fun reportGoBankEvent(
        productEventName: String,
        objectName: String,
        amount: Long?,
        bankName: String?,
        signedData: String?,
        productName: Array<String>,
        feeAmount: Long?
    ) = reportGoBankProductEvent(amount = amount, gateway = bankName, items = productName, commission = feeAmount)

    // Opens the fixed-line bill's image (PDF) of the mid term or the final term.
    private fun callBillImagePreCheck(isMidTerm: Boolean) {
        // Sends the inquiry number and the term flag, and opens BillPdfUrl only when the response
        // and URL are non-null.
        ghabzinoApiServer1.fixedLineBillInquiryGetBillImage(
            FixedLineBillInquiryGetBillImage.Input(communicationBillOutput?.inquiry?.value ?: "", isMidTerm),
            done = { output -> output?.BillPdfUrl?.openChromeTab(requireActivity()) }
        )
    }
}
