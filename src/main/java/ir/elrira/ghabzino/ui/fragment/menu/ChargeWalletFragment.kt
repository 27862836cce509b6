/*
 * Lets the user top up a wallet. It fetches the balance and the list of charge gateways, then asks
 * the server for a pre-check quote whenever the amount or the gateway changes, and pays through
 * whichever endpoint the latest quote names. Each quote decides whether the current gateway works
 * in rials or euros. It also supplies the minimum, fee and total amounts and triggers a first
 * build, an in-place refresh or a full reset of the amount input and payment summary. Callers
 * configure the fragment through setPrimaryValuesForChargeWallet or the setters before it is
 * shown. Those stored values later decide what happens after an in-app payment completes.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.text.InputType
import android.view.LayoutInflater
import android.view.View

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.fragment.inAppPayment.NajiChargeWalletInAppPaymentFragment
import ir.elrira.networking.callChargeWalletInternational
import ir.elrira.networking.callChargeWalletPreCheck
import ir.elrira.networking.simpleCallGetNajiServiceWalletInfo
import ir.elrira.networking.simpleCallGetWalletChargePaymentGatewayList

import unnamed.AmountComponentUtils
import unnamed.AmountTextWatcher
import unnamed.BottomContentBinding
import unnamed.ChargeInfo
import unnamed.ChargeNajiServiceWalletInput
import unnamed.ChargeWalletInternationalInput
import unnamed.ChargeWalletPreCheckInput
import unnamed.DisplayField
import unnamed.EditTextUtils
import unnamed.EuroAmountListener
import unnamed.EuroDecreaseAmountListener
import unnamed.IncreaseAmountListener
import unnamed.InputComponentUtils
import unnamed.InquiryActivityHost
import unnamed.InquiryInfo
import unnamed.InsiderBinding
import unnamed.InternationalPaymentGateway
import unnamed.JsonConverter
import ir.elrira.whygoogle.helper.HandlerHelper as MainThreadUtils
import unnamed.NajiCallBackModel
import unnamed.PaymentGatewayAdapter
import unnamed.PaymentLinkInfo
import unnamed.PaymentLinkInfo as ChargeNajiServiceWalletOutput
import unnamed.PlateNumber
import ir.elrira.whygoogle.helper.NumberHelper as PriceFormatter
import unnamed.Product
import unnamed.formatDecimalWithUnit
import unnamed.getColorResourceWithAttr
import unnamed.openUrl
import unnamed.prepare
import unnamed.setSpanText
import unnamed.setupIconButton
import unnamed.toAmountSpanText
import unnamed.RialAmountListener
import unnamed.RialDecreaseAmountListener
import unnamed.SpanText
import unnamed.TopContentBinding
import unnamed.ViewVisibility
import unnamed.WalletChargePaymentGatewayListInput

import ir.elrira.whygoogle.helper.formatApplicableString
import java.util.Locale

/**
 * Keeps rial and euro copies of every amount side by side. Which set is live follows
 * currentSelectedGatewayIsRialGateway, as set by the most recent pre-check result.
 */
class ChargeWalletFragment : BaseResultFragment<InsiderBinding>(), AnalyticsEvents.WalletEvents {
    /**
     * Initial rial amount, sent with the gateway list request and used as the first charge amount.
     * It is cleared once a euro quote has converted it, and on every reset.
     */
    var defaultAmount: Long? = null
    private var najiCallBackModel: NajiCallBackModel? = null
    private var product: String? = null
    private var productTitle: String? = null
    /**
     * Filled from each pre-check result and matched in onConfirmAndContinueBtnClicked. Before the
     * first result arrives, or for any unmatched name, tapping the pay button does nothing.
     */
    private var endpointName = ""
    private var input: PlateNumber? = null
    private var endPoint: String? = null
    private var inquiryType: String? = null
    /**
     * Only the Product overload of setPrimaryValuesForChargeWallet assigns this, so every read is
     * guarded with isInitialized.
     */
    private lateinit var najiCommonLogic: InquiryActivityHost
    private var inAppChargeSuccessCallback: (() -> Unit)? = null
    /**
     * Latest pre-check quote. Minimums, fees, totals and the rial equivalent of a euro amount are
     * all read from here.
     */
    private var chargeWalletPreCheckOutput: ChargeInfo? = null
    /**
     * Gateway type recorded just before a gateway tap and on each reset. It is null until then.
     * onPreCheckResult compares it with the new type to decide whether the amount views must be
     * rebuilt.
     */
    private var latestSelectedGatewayIsRialGateway: Boolean? = null
    /**
     * Chooses between a first build and an in-place refresh; resetAll clears it before rebuilding.
     */
    private var isViewsInitialized = false
    /**
     * Rial amount currently typed. It is null while the field is empty, which keeps the continue
     * button disabled.
     */
    private var chargeAmount: Long? = null
    private var chargeAmountInEuro: Double? = null
    private var pricePerEuroInRial: Long? = null
    private var feeAmount: Long? = null
    private var feeAmountInEuro: Double? = null
    private var totalAmount: Long? = null
    private var totalAmountInEuro: Double? = null
    /**
     * The getter derives the referer solely from isFromServiceResult: true yields inservice and
     * false yields menu.
     */
    override var eventReferer: String? = null
        get() = if (isFromServiceResult) "inservice" else "menu"
        set(eventReferer) {
            field = eventReferer
        }
    /**
     * Also selects the analytics product and the fallback callback type, and decides where
     * onPaymentCompleted navigates.
     */
    private var isFromServiceResult: Boolean = true
    private var shouldTriggerContinueProcedure = true
    /**
     * Recomputed from every pre-check result: a quote whose euro total is zero or less means a
     * rial gateway.
     */
    private var currentSelectedGatewayIsRialGateway = true
    private val euroUnit = "€"

    /**
     * Requests send 0 when no gateway is selected, except the international charge, which is
     * skipped entirely.
     */
    private var selectedWalletGatewayId: Long? = null

    override val binder: (LayoutInflater) -> InsiderBinding get() = InsiderBinding::inflate

    /**
     * Reports the view first, then loads the balance and labels the payment summary; the amount
     * input is built later, once the first quote arrives.
     */
    override fun onCreate() {
        super.onCreate()
        reportViewWalletEvent(getEventReferer())
        getNajiServiceWalletInfo()
        initPaymentSectionViews()
    }

    private fun openTransactionsHistory() {
        start(WalletTransactionsHistoryFragment(), null)
    }

    override val cartIconVisibility: Boolean get() {
        return true
    }

    override val cartIvDrawable: Int get() {
        return R.drawable.ic_history
    }

    override val editIvVisibility: Boolean get() {
        return true
    }

    override val editIvIcon: Int? get() {
        return R.drawable.ic_refresh
    }

    /**
     * The refresh icon in the toolbar only reloads the balance; the quote and the amount stay as
     * they are.
     */
    override fun editIvOnClick() {
        getNajiServiceWalletInfo()
    }

    override val helpIconVisibility: Boolean get() = true
    override fun onHelpClicked() {
        // The rules text comes from the cached basic-info result, so the sheet appears only after
        // that cache answers.
        mainActivity.cacheServer2.rahvarBasicInfoCache.getApiResult { rules ->
            HelpBottomSheet(mainActivity, "", rules.WalletChargeRules, "راهنمای کیف پول").show()
        }
    }

    override val defaultEnableConfirmAndContinueBtn get() = true

    override val confirmAndContinueBtnText get() = "پرداخت"

    override val inquiryHistory: InquiryInfo get() =
            InquiryInfo("کیف پول", false, -1L, "", "", "0 ریال")

    override val totalPaymentAmount: Long? get() = null

    /**
     * The cart slot carries the history icon, so tapping it opens the transaction history.
     */
    override val onCartIvClicked: () -> Unit get() = ::openTransactionsHistory

    /**
     * Plate-based traffic-fine products map to Details, the no-detail variants to Summary, and
     * everything else to null. The array only feeds analytics events.
     */
    override fun onConfirmAndContinueBtnClicked() {
        val reportEventParams = when (product) {
            "TRAFFIC_FINES_BY_PLATE" -> arrayOf("Details")
            "TRAFFIC_FINES_BY_PLATE_MOTOR" -> arrayOf("Details")
            "TRAFFIC_FINES" -> arrayOf("Details")
            "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> arrayOf("Summary")
            "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR" -> arrayOf("Summary")
            else -> null
        }
        // The endpoint named by the latest quote selects one of three payment paths.
        when (endpointName) {
            "ChargeNajiServiceWallet" -> {
                // Sends the rial total (-1 if no quote has set it), the callback model as JSON,
                // and the gateway id. Without a supplied model, a fallback is built whose type is
                // CHARGE_WALLET inside a service flow and CHARGE_ONLY otherwise, with the
                // abbreviation taken from the inquiry host's product or the default product.
                ghabzinoApiServer2.simpleCall<ChargeNajiServiceWalletOutput>(
                    "ChargeNajiServiceWallet",
                    ChargeNajiServiceWalletInput(
                        totalAmount ?: -1L,
                        JsonConverter().toJson(
                            najiCallBackModel ?: NajiCallBackModel(
                                null,
                                if (isFromServiceResult) "CHARGE_WALLET" else "CHARGE_ONLY",
                                null,
                                null,
                                null,
                                "کیف پول",
                                (if (::najiCommonLogic.isInitialized) najiCommonLogic.productForNajiCommonLogic
                                else Product.getDefaultProduct()).eventNameAbbreviation
                            )
                        ),
                        selectedWalletGatewayId ?: 0L
                    )
                ) { output ->
                    if (output != null) {
                        // The event is reported only after a non-null response, just before the
                        // returned payment link is opened.
                        reportGoBankWallet(getSelectedPaymentGateway()?.gatewayShowName, null, reportEventParams)
                        openInternationalLink(output.paymentLink)
                    }
                }
            }
            "ChargeNajiServiceWalletDirect" -> {
                // Pays inside the app. The payment screen shows the product title and the
                // formatted rial total, and its completion is routed to onPaymentCompleted.
                reportGoBankWallet("InApp", null, reportEventParams)
                start(NajiChargeWalletInAppPaymentFragment().apply {
                    setPaymentInfoTitle("شارژ کیف پول")
                    setPaymentInfoExtraInfo(
                        arrayListOf(
                            DisplayField("محصول", productTitle ?: "شارژ کیف پول"),
                            DisplayField("مبلغ", PriceFormatter.format(totalAmount ?: -1L, "ریال"))
                        )
                    )
                    setAmount(totalAmount ?: -1L)
                    paymentFinished = { paymentId -> onPaymentCompleted(paymentId) }
                    setProductEventName("wallet")
                    setCustomEventName(this@ChargeWalletFragment.customEventName)
                    setEventReferer(this@ChargeWalletFragment.getEventReferer())
                }, null)
            }
            "ChargeWalletInternational" -> {
                // Euro path: requests a payment link for the euro total and hands it to
                // onConfirmAndContinueBtnClickedResult.
                callChargeWalletInternational { output ->
                    onConfirmAndContinueBtnClickedResult(reportEventParams, output)
                }
            }
        }
    }

    /**
     * Writes the formatted rial balance into the top bar. A null response leaves the previous text
     * in place.
     */
    private fun getNajiServiceWalletInfo() {
        ghabzinoApiServer1.simpleCallGetNajiServiceWalletInfo { walletInfo ->
            if (walletInfo != null) {
                (getTopContentViewBinding() as TopContentBinding).tvBalance.text =
                    PriceFormatter.format(walletInfo.Balance, "ریال")
            }
        }
    }

    /**
     * The JVM name keeps this method from clashing with the setter Kotlin already generates for
     * the public defaultAmount property.
     */
    @JvmName("assignDefaultAmount") fun setDefaultAmount(defaultAmount: Long?) {
        this.defaultAmount = defaultAmount
    }

    fun setFromServiceResult(isFromServiceResult: Boolean) {
        this.isFromServiceResult = isFromServiceResult
    }

    /**
     * Takes name, title and event name from the Product. This overload also stores the inquiry
     * host, so only flows configured here can continue the inquiry after an in-app payment.
     */
    fun setPrimaryValuesForChargeWallet(
        product: Product,
        defaultAmount: Long,
        najiCallBackModel: NajiCallBackModel,
        input: PlateNumber?,
        inquiryType: String?,
        najiCommonLogic: InquiryActivityHost,
        customEventName: String? = null,
        eventReferer: String? = null,
        shouldTriggerContinueProcedure: Boolean = true,
        inAppChargeSuccessCallback: (() -> Unit)? = null
    ) {
        this.najiCommonLogic = najiCommonLogic
        this.defaultAmount = defaultAmount
        this.najiCallBackModel = najiCallBackModel
        this.product = product.name
        this.productTitle = product.title
        this.input = input
        this.inquiryType = inquiryType
        setCustomEventName(customEventName)
        setProductEventName(product.eventName)
        this.inAppChargeSuccessCallback = inAppChargeSuccessCallback
        setEventReferer(eventReferer)
        this.shouldTriggerContinueProcedure = shouldTriggerContinueProcedure
    }

    /**
     * String-based variant that also stores endPoint. It leaves najiCommonLogic unassigned.
     */
    fun setPrimaryValuesForChargeWallet(
        defaultAmount: Long,
        najiCallBackModel: NajiCallBackModel,
        product: String?,
        productTitle: String,
        input: PlateNumber?,
        endPoint: String? = null,
        inquiryType: String?,
        productEventName: String,
        customEventName: String? = null,
        eventReferer: String? = null,
        shouldTriggerContinueProcedure: Boolean = true,
        inAppChargeSuccessCallback: (() -> Unit)? = null
    ) {
        this.defaultAmount = defaultAmount
        this.najiCallBackModel = najiCallBackModel
        this.product = product
        this.productTitle = productTitle
        this.input = input
        this.endPoint = endPoint
        this.inquiryType = inquiryType
        setCustomEventName(customEventName)
        setProductEventName(productEventName)
        this.inAppChargeSuccessCallback = inAppChargeSuccessCallback
        setEventReferer(eventReferer)
        this.shouldTriggerContinueProcedure = shouldTriggerContinueProcedure
    }

    /**
     * Builds either the rial or the euro amount input and summary, depending on the current
     * quote's type, then marks the views as built.
     */
    private fun initViews() {
        if (currentSelectedGatewayIsRialGateway) {
            initRialAmounts()
            initRialComponent()
            initRialPaymentSection()
        } else {
            initEuroAmounts()
            initEuroComponent()
            initEuroPaymentSection()
        }
        isViewsInitialized = true
    }

    /**
     * Runs only when the bottom area uses BottomContentBinding; other bindings are left untouched.
     */
    private fun initPaymentSectionViews() {
        getBottomContentViewBinding().run {
            if (this is BottomContentBinding) {
                ViewVisibility.showIf(paymentDetailsContainer, paymentDetailsVisibility)
                tvFees.text = "کارمزد شارژ کیف پول:"
                tvTotalAmount.text = "مبلغ شارژ کیف پول:"
            }
        }
    }

    /**
     * Copies the rial fee and total from the latest quote. Both become null when no quote is
     * stored.
     */
    private fun initRialAmounts() {
        feeAmount = chargeWalletPreCheckOutput?.feeAmountInRial
        totalAmount = chargeWalletPreCheckOutput?.totalAmountInRial
    }

    /**
     * With chargeAmount null and a quoted minimum of 50,000, the field starts at 50,000 with the
     * minimum hint shown and the button disabled. With chargeAmount 80,000, the field starts at
     * 80,000 and shows no hint. When both sides are null, they compare as 1 against 1, so the
     * field simply keeps chargeAmount.
     */
    private fun initRialComponent() {
        // Start from the minimum when the current amount is below it.
        val defaultAmount = if ((chargeAmount ?: 1L) < (chargeWalletPreCheckOutput?.minimumChargeAmountInRial ?: 1L)) {
            chargeWalletPreCheckOutput?.minimumChargeAmountInRial
        } else {
            chargeAmount
        }
        val amountComponent = getInsiderContentBinding().amountComponent
        val amountInput = amountComponent.amountInput
        val initialHint = if ((chargeAmount ?: 1L) < (chargeWalletPreCheckOutput?.minimumChargeAmountInRial ?: 1L)) {
            "حداقل مبلغ شارژ کیف پول ${chargeWalletPreCheckOutput?.let {
                PriceFormatter.format(it.minimumChargeAmountInRial, "ریال")
            }} می\u200cباشد."
        } else {
            null
        }
        val initialText = defaultAmount?.toInt()
        // Without a quote, the listeners fall back to a minimum of 10000.
        val minimumAmount = chargeWalletPreCheckOutput?.minimumChargeAmountInRial?.toInt() ?: 10000
        val onAmountChanged = { amount: Long? -> onRialAmountChanged(amount) }
        val hintView = amountComponent.tvHint
        val editText = amountInput.editText
        InputComponentUtils.initInput(amountInput, "مبلغ (ریال)", null, null, InputType.TYPE_CLASS_NUMBER, 14)
        amountComponent.tvUnit.text = "ریال"
        // The listener receives onAmountChanged, which ties edits in the field to
        // onRialAmountChanged.
        EditTextUtils.setTextWatcher(
            amountInput.editText,
            AmountTextWatcher(amountComponent, false, RialAmountListener(amountComponent, minimumAmount, onAmountChanged, 0))
        )
        if (initialText != null) {
            // If formatting yields null, the field stays empty; otherwise the cursor is placed
            // after the last character.
            val formattedText = formatApplicableString(initialText.toString(), "")
            if (formattedText != null) {
                editText.setText(formattedText)
                val text = editText.text
                if (text != null) {
                    editText.setSelection(text.length)
                }
            }
        }
        if (initialHint != null) {
            hintView.text = initialHint
            hintView.visibility = View.VISIBLE
        }
        amountComponent.btnIncrease.setupIconButton(
            R.drawable.ic_add,
            amountComponent.getColorResourceWithAttr(R.attr.color_primary),
            0,
            IncreaseAmountListener(amountComponent, 1)
        )
        amountComponent.btnDecrease.setupIconButton(
            R.drawable.ic_minus,
            amountComponent.getColorResourceWithAttr(R.attr.color_primary),
            0,
            RialDecreaseAmountListener(amountComponent, minimumAmount)
        )
        // Repeats the below-minimum test so the hint is also pushed through AmountComponentUtils
        // and the button is disabled.
        if ((chargeAmount ?: 1L) < (chargeWalletPreCheckOutput?.minimumChargeAmountInRial ?: 1L)) {
            AmountComponentUtils.updateHintText(
                getInsiderContentBinding().amountComponent,
                "حداقل مبلغ شارژ کیف پول ${chargeWalletPreCheckOutput?.let {
                    PriceFormatter.format(it.minimumChargeAmountInRial, "ریال")
                }} می\u200cباشد."
            )
            enableContinueBtn(false)
        }
    }

    /**
     * Typing the same amount again sends no request. A new amount is stored before the request, so
     * the callback compares it against the returned minimum. For example, 30,000 against a 50,000
     * minimum shows the hint and keeps the button off.
     */
    private fun onRialAmountChanged(it: Long?) {
        if (it != null) {
            if (it != chargeAmount) {
                chargeAmount = it
                callChargeWalletPreCheck(null, it) { output ->
                    if ((chargeAmount ?: 1L) < output.minimumChargeAmountInRial) {
                        AmountComponentUtils.updateHintText(
                            getInsiderContentBinding().amountComponent,
                            "حداقل مبلغ شارژ کیف پول ${PriceFormatter.format(output.minimumChargeAmountInRial, "ریال")} می\u200cباشد."
                        )
                        enableContinueBtn(false)
                    }
                }
            }
        } else {
            // Emptying the field shows the minimum taken from the stored quote, forgets the amount
            // and disables the button.
            AmountComponentUtils.updateHintText(
                getInsiderContentBinding().amountComponent,
                "حداقل مبلغ شارژ کیف پول ${chargeWalletPreCheckOutput?.let {
                    PriceFormatter.format(it.minimumChargeAmountInRial, "ریال")
                }} می\u200cباشد."
            )
            chargeAmount = null
            enableContinueBtn(false)
        }
    }

    /**
     * Fees appear only when an amount is set and the fee is above zero. The total and the button's
     * amount text appear only when an amount is set.
     */
    private fun initRialPaymentSection() {
        getBottomContentViewBinding().run {
            if (this is BottomContentBinding) {
                ViewVisibility.showIf(feesContainer, chargeAmount != null && (feeAmount ?: 0L) > 0L)
                feeAmount?.let {
                    tvFeesAmount.setSpanText(it.toAmountSpanText())
                }
                ViewVisibility.showIf(tvTotalAmountContainer, chargeAmount != null)
                totalAmount?.let {
                    tvTotalPriceAmount.setSpanText(it.toAmountSpanText())
                }
                val totalText = if (chargeAmount != null) {
                    totalAmount?.let { PriceFormatter.format(it, "ریال") } ?: ""
                } else {
                    ""
                }
                btnConfirmAndContinue.tvTitle.text = "پرداخت $totalText"
                // This call decides the final button state after updateViews, based solely on
                // whether an amount is present.
                enableContinueBtn(chargeAmount != null)
            }
        }
    }

    /**
     * Every caller passes at most one amount: a euro amount for euro gateways or a rial amount for
     * rial ones. Both may be null when nothing has been typed.
     */
    private fun callChargeWalletPreCheck(
        totalAmountInEuro: Double?,
        totalAmountInRial: Long?,
        doOnResult: ((output: ChargeInfo) -> Unit)? = null
    ) {
        // Disabled while the quote is pending; the result handling in onPreCheckResult and the
        // view builders sets it again.
        enableContinueBtn(false)
        ghabzinoApiServer2.callChargeWalletPreCheck(
            ChargeWalletPreCheckInput(
                totalAmountInEuro,
                selectedWalletGatewayId ?: 0L,
                totalAmountInRial
            )
        ) {
            // Quotes run without the loading overlay, so typing is not interrupted.
            showLoading = false
            onSuccess = { output -> onPreCheckResult(output, doOnResult) }
        }
    }

    // A switch between rial and euro gateways rebuilds the amount views from scratch.
    private fun onPreCheckResult(
        output: ChargeInfo?,
        doOnResult: ((output: ChargeInfo) -> Unit)? = null
    ) {
        // A null quote changes nothing, and doOnResult is not called.
        if (output != null) {
            chargeWalletPreCheckOutput = output
            // For example, a euro total of 0.0 marks a rial gateway, while 12.5 marks a euro one.
            currentSelectedGatewayIsRialGateway = output.totalAmountInEuro <= 0.0
            endpointName = output.endpointName
            // On the first euro quote, the server's euro conversion of the default amount becomes
            // the typed amount. Clearing defaultAmount ensures the conversion is applied only
            // once.
            if (!currentSelectedGatewayIsRialGateway && defaultAmount != null) {
                chargeAmountInEuro = output.chargeAmountInEuro
                defaultAmount = null
            }
            val latestIsRialGateway = latestSelectedGatewayIsRialGateway
            // The type changed since the last gateway tap, so the other input kind must be built
            // from scratch.
            if (latestIsRialGateway != null && latestIsRialGateway != currentSelectedGatewayIsRialGateway) {
                resetAll()
            } else if (isViewsInitialized) {
                updateViews()
            } else {
                initViews()
            }
            // The balance row is shown only for euro gateways.
            ViewVisibility.showIf(
                (getTopContentViewBinding() as TopContentBinding).clBalance,
                !currentSelectedGatewayIsRialGateway
            )
            // Runs after the views reflect the new quote; initInsiderView relies on this to build
            // the gateway list.
            doOnResult?.invoke(output)
        }
    }

    /**
     * Does nothing when no gateway is selected. It sends the quoted euro total, and a null
     * response is ignored.
     */
    private fun callChargeWalletInternational(
        showLoading: Boolean = true,
        doOnResult: (output: PaymentLinkInfo) -> Unit
    ) {
        selectedWalletGatewayId?.let { gatewayId ->
            ghabzinoApiServer2.callChargeWalletInternational(
                ChargeWalletInternationalInput(totalAmountInEuro, gatewayId)
            ) {
                this.showLoading = showLoading
                onSuccess = { output ->
                    if (output != null) {
                        doOnResult(output)
                    }
                }
            }
        }
    }

    /**
     * The analytics items carry the euro amount, the rial price of one euro, the fee, and the
     * first traffic-fine detail flag or an empty string.
     */
    private fun onConfirmAndContinueBtnClickedResult(reportEventParams: Array<String>?, it: PaymentLinkInfo) {
        reportGoBankWallet(
            getSelectedPaymentGateway()?.gatewayShowName,
            null,
            arrayOf(
                "Euro:${chargeAmountInEuro}",
                "EuroPrice:$pricePerEuroInRial",
                "Commission:$feeAmount",
                "TrafficFines:${reportEventParams?.firstOrNull() ?: ""}"
            )
        )
        openInternationalLink(it.paymentLink)
    }

    /**
     * Copies the euro-mode values from the latest quote, including the rial fee and total used by
     * analytics and the ChargeNajiServiceWallet call.
     */
    private fun initEuroAmounts() {
        feeAmount = chargeWalletPreCheckOutput?.feeAmountInRial
        feeAmountInEuro = chargeWalletPreCheckOutput?.feeAmountInEuro
        totalAmount = chargeWalletPreCheckOutput?.totalAmountInRial
        totalAmountInEuro = chargeWalletPreCheckOutput?.totalAmountInEuro
        pricePerEuroInRial = chargeWalletPreCheckOutput?.pricePerEuroInRial
    }

    /**
     * Does nothing until a quote exists. The euro minimum comes only from that quote, with no
     * fallback.
     */
    private fun initEuroComponent() {
        chargeWalletPreCheckOutput?.let { output ->
            val amountComponent = getInsiderContentBinding().amountComponent
            val amountInput = amountComponent.amountInput
            val hint = "مبلغ ($euroUnit)"
            val initialAmountInEuro = chargeAmountInEuro
            val minimumAmount = output.minimumChargeAmountInEuro
            // With no euro amount the hint states the euro minimum; otherwise it shows the quoted
            // rial equivalent.
            val initialHint = if (chargeAmountInEuro == null) {
                "حداقل مبلغ شارژ کیف پول ${output.minimumChargeAmountInEuro} یورو می\u200cباشد."
            } else {
                "معادل ${PriceFormatter.format(output.chargeAmountInRial, "ریال")}"
            }
            val onAmountChanged = { amount: Double? -> onValueChanged(output, amount) }
            val hintView = amountComponent.tvHint
            val editText = amountInput.editText
            // Decimal input is allowed here, unlike the whole-number rial field.
            InputComponentUtils.initInput(
                amountInput,
                hint,
                null,
                null,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                20
            )
            amountComponent.tvUnit.text = euroUnit
            EditTextUtils.setTextWatcher(
                amountInput.editText,
                AmountTextWatcher(amountComponent, true, EuroAmountListener(amountComponent, minimumAmount, onAmountChanged))
            )
            if (initialAmountInEuro != null) {
                // Locale.US guarantees a dot separator, so indexOf finds it. For example, 12.5
                // becomes 12.50 and the cursor lands at index 2, just before the dot.
                val formattedText = String.format(Locale.US, "%.2f", initialAmountInEuro)
                editText.setText(formattedText)
                editText.setSelection(formattedText.indexOf("."))
            }
            hintView.text = initialHint
            hintView.visibility = View.VISIBLE
            amountComponent.btnIncrease.setupIconButton(
                R.drawable.ic_add,
                amountComponent.getColorResourceWithAttr(R.attr.color_primary),
                0,
                IncreaseAmountListener(amountComponent, 0)
            )
            amountComponent.btnDecrease.setupIconButton(
                R.drawable.ic_minus,
                amountComponent.getColorResourceWithAttr(R.attr.color_primary),
                0,
                EuroDecreaseAmountListener(amountComponent, minimumAmount)
            )
        }
    }

    /**
     * A repeated euro value sends no request. Clearing the field shows the euro minimum of the
     * quote captured when the input was built and disables the button, but keeps
     * chargeAmountInEuro.
     */
    private fun onValueChanged(output: ChargeInfo, it: Double?) {
        if (it != null) {
            val currentAmountInEuro = chargeAmountInEuro
            if (currentAmountInEuro == null || it != currentAmountInEuro) {
                chargeAmountInEuro = it
                callChargeWalletPreCheck(
                    totalAmountInEuro = it,
                    totalAmountInRial = null
                )
            }
        } else {
            AmountComponentUtils.updateHintText(
                getInsiderContentBinding().amountComponent,
                "حداقل مبلغ شارژ کیف پول ${output.minimumChargeAmountInEuro} یورو می\u200cباشد."
            )
            enableContinueBtn(false)
        }
    }

    /**
     * Mirrors the rial summary but formats fee and total with two decimals and the euro sign.
     */
    private fun initEuroPaymentSection() {
        getBottomContentViewBinding().run {
            if (this is BottomContentBinding) {
                ViewVisibility.showIf(feesContainer, chargeAmountInEuro != null && (feeAmount ?: 0L) > 0L)
                feeAmountInEuro?.let {
                    tvFeesAmount.text = it.toString().formatDecimalWithUnit(2, euroUnit)
                }
                ViewVisibility.showIf(tvTotalAmountContainer, chargeAmountInEuro != null)
                chargeWalletPreCheckOutput?.let { output ->
                    val chargeAmountText = output.chargeAmountInEuro.toString().formatDecimalWithUnit(2, euroUnit)
                    val text = "(معادل ${chargeWalletPreCheckOutput?.let {
                        PriceFormatter.format(it.chargeAmountInRial, "ریال")
                    }}) $chargeAmountText"
                    tvTotalPriceAmount.setSpanText(
                        SpanText(text, 0, text.indexOf(")") + 1, getColor(R.color.text_light_3), false, null)
                    )
                }
                // The euro total appears on the button only in euro mode with an amount entered.
                val totalText = if (chargeAmountInEuro != null && !currentSelectedGatewayIsRialGateway) {
                    totalAmountInEuro?.let { it.toString().formatDecimalWithUnit(2, euroUnit) } ?: ""
                } else {
                    ""
                }
                btnConfirmAndContinue.tvTitle.text = "پرداخت $totalText"
                enableContinueBtn(chargeAmountInEuro != null)
            }
        }
    }

    /**
     * Refreshes the current kind of input in place, leaving the typed text as it is.
     */
    private fun updateViews() {
        if (currentSelectedGatewayIsRialGateway) {
            initRialAmounts()
            chargeWalletPreCheckOutput?.run {
                // Compares the amount currently in the field, not the stored chargeAmount, with
                // the quoted rial minimum.
                if (AmountComponentUtils.getAmount(getInsiderContentBinding().amountComponent) < minimumChargeAmountInRial) {
                    AmountComponentUtils.updateHintText(
                        getInsiderContentBinding().amountComponent,
                        "حداقل مبلغ شارژ کیف پول ${chargeWalletPreCheckOutput?.let {
                            PriceFormatter.format(it.minimumChargeAmountInRial, "ریال")
                        }} می\u200cباشد."
                    )
                    enableContinueBtn(false)
                } else {
                    enableContinueBtn(true)
                }
            }
            initRialPaymentSection()
        } else {
            initEuroAmounts()
            chargeWalletPreCheckOutput?.run {
                // The hint always changes: either the euro minimum, or the quoted rial equivalent
                // once the amount reaches that minimum.
                AmountComponentUtils.updateHintText(
                    getInsiderContentBinding().amountComponent,
                    if (AmountComponentUtils.getDecimalAmount(getInsiderContentBinding().amountComponent) < minimumChargeAmountInEuro) {
                        "حداقل مبلغ شارژ کیف پول $minimumChargeAmountInEuro یورو می\u200cباشد."
                    } else {
                        "معادل ${PriceFormatter.format(chargeAmountInRial, "ریال")}"
                    }
                )
            }
            initEuroPaymentSection()
        }
    }

    /**
     * Recording the current type as the latest means the next quote of the same type refreshes the
     * views instead of resetting them again.
     */
    private fun resetAll() {
        latestSelectedGatewayIsRialGateway = currentSelectedGatewayIsRialGateway
        defaultAmount = null
        chargeAmount = null
        chargeAmountInEuro = null
        feeAmount = null
        feeAmountInEuro = null
        totalAmount = null
        totalAmountInEuro = null
        pricePerEuroInRial = null
        isViewsInitialized = false
        // In rial mode the hint is cleared and hidden; in euro mode initEuroComponent always shows
        // a fresh hint anyway.
        if (currentSelectedGatewayIsRialGateway) {
            getInsiderContentBinding().amountComponent.run {
                amountInput.editText.setText("")
                tvHint.run {
                    text = null
                    visibility = View.GONE
                }
            }
        } else {
            getInsiderContentBinding().amountComponent.run {
                amountInput.editText.setText("")
            }
        }
        initViews()
    }

    /**
     * In a service flow the analytics product comes from productEventName; otherwise it is
     * reported as the wallet. A euro fee is truncated when converted to Long, so 1.75 is reported
     * as 1.
     */
    fun reportGoBankWallet(
        gatewayType: String?,
        paymentKey: String?,
        items: Array<String>?
    ) {
        reportGoBankWalletEvent(
            if (isFromServiceResult) ProductEventNameAbbreviation.getValueOf(productEventName.uppercase())
            else ProductEventNameAbbreviation.WALLET,
            totalAmount ?: -1L,
            gatewayType,
            if (currentSelectedGatewayIsRialGateway) feeAmount else feeAmountInEuro?.toLong(),
            items,
            getEventReferer()
        )
    }

    /**
     * The gateway list is requested with the default amount. The adapter is built only after the
     * first quote, so the amount input exists before any gateway can be tapped.
     */
    override fun initInsiderView(insiderContentBinding: InsiderBinding) {
        ghabzinoApiServer2.simpleCallGetWalletChargePaymentGatewayList(
            WalletChargePaymentGatewayListInput(defaultAmount)
        ) { output ->
            if (output != null) {
                // The first gateway flagged as selected becomes the active one. If none is
                // flagged, the id stays null and quotes send 0.
                val selected = output.paymentGatewayList.firstOrNull { it.select }
                selectedWalletGatewayId = selected?.gatewayID
                chargeAmount = defaultAmount
                // The first quote always uses the rial amount, since the gateway type is unknown
                // until the server answers.
                callChargeWalletPreCheck(null, chargeAmount) {
                    val recyclerView = insiderContentBinding.rvPaymentGateways
                    recyclerView.prepare()
                    val gateways = output.paymentGatewayList.map {
                        InternationalPaymentGateway(
                            it.gatewayShowName,
                            it.gatewayID.toString(),
                            null,
                            it.gatewayIcon,
                            it.description,
                            it.select,
                            it.gatewayID
                        )
                    }
                    // Tapping a gateway updates the list highlight and asks for a new quote for
                    // that gateway.
                    recyclerView.adapter = PaymentGatewayAdapter(
                        gateways,
                        { item: InternationalPaymentGateway?, _: Int, _: Int ->
                            if (item != null) {
                                (insiderContentBinding.rvPaymentGateways.adapter as? PaymentGatewayAdapter)?.let { adapter ->
                                    val name = item.name
                                    // Clears every flag and then sets the first item with the
                                    // tapped name, so at most one gateway appears selected.
                                    adapter.items.forEach {
                                        it.isSelected = false
                                    }
                                    adapter.items.firstOrNull { it.name == name }?.isSelected = true
                                    adapter.notifyDataSetChanged()
                                }
                                selectedWalletGatewayId = item.gatewayId
                                // Saves the type before the new quote, so onPreCheckResult can
                                // detect a switch between rial and euro.
                                latestSelectedGatewayIsRialGateway = currentSelectedGatewayIsRialGateway
                                // Re-quotes with whichever amount belongs to the current type; the
                                // other argument stays null.
                                callChargeWalletPreCheck(
                                    if (!currentSelectedGatewayIsRialGateway) chargeAmountInEuro else null,
                                    if (currentSelectedGatewayIsRialGateway) chargeAmount else null
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The payment id is not used. Closes the in-app payment screen, then either continues the
     * inquiry flow, runs the caller's success callback, or refreshes the balance and opens the
     * history.
     */
    private fun onPaymentCompleted(string: String) {
        popWithoutAnimation()
        if (product != null) {
            // The half-second delay separates the second pop from the first one.
            MainThreadUtils.postDelayed(500L) {
                finishNajiCommonFlow()
            }
        } else if (isFromServiceResult) {
            MainThreadUtils.postDelayed(500L) {
                invokeInAppSuccessCallback()
            }
        } else {
            // A standalone top-up stays on this screen, reloads the balance and opens the
            // transaction history.
            getNajiServiceWalletInfo()
            onCartIvClicked()
        }
    }

    private fun finishNajiCommonFlow() {
        popWithoutAnimation()
        // The inquiry flow continues with the stored plate input only when the caller asked for
        // it and supplied the inquiry host.
        if (shouldTriggerContinueProcedure && ::najiCommonLogic.isInitialized) {
            najiCommonLogic.continueProcedure(input)
        }
    }

    /**
     * Pops this screen before running the caller's callback; a null callback is skipped.
     */
    private fun invokeInAppSuccessCallback() {
        popWithoutAnimation()
        inAppChargeSuccessCallback?.invoke()
    }

    /**
     * Opens the payment link through the main activity.
     */
    private fun openInternationalLink(url: String) {
        url.openUrl(mainActivity, null)
    }

}
