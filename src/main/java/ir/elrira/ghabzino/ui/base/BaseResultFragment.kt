/*
 * Builds an abstract result screen with three stacked parts: an inquiry card on top, a content
 * view supplied by the subclass in the middle, and a payment area at the bottom with amounts, a
 * gateway picker and a continue button. onCreate builds these parts in a fixed order. Picking a
 * gateway runs a wallet pre-check, and its BillingSummary rewrites the gateway label, the details
 * row and the button text, and sets shouldChargeWallet. generalOnlineBillPay then routes by
 * gateway id to the wallet flow, the in-app payment screen or a direct payment link, and reports
 * analytics on the way. Returning to the screen after paying with the wallet gateway runs the
 * pre-check again. The screen also handles an optional SMS OTP reader, adding bills to the cart
 * and cross-selling suggestions.
 */
package ir.elrira.ghabzino.ui.base

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.FreewayAndMunicipalityWalletPaymentResultFragment
import ir.elrira.networking.callGetInquirySuggestionList
import ir.elrira.networking.simpleCallCustomBillDirectPayment
import ir.elrira.networking.simpleCallGetPurchasePaymentGatewayListV2
import unnamed.BaseResultBottomContentBinding
import unnamed.BaseResultMainContentBinding
import unnamed.BaseResultTopContentBinding
import unnamed.BillToPay
import unnamed.Colors
import ir.elrira.ghabzino.model.api.CustomBillDirectPaymentInput
import ir.elrira.ghabzino.model.api.BillUniqueId as DirectPaymentBillId
import unnamed.Drawables
import ir.elrira.ghabzino.model.api.EditEndUserInquiryHistoryDetailInput
import unnamed.GetInquirySuggestionListInput
import unnamed.GetInquirySuggestionListOutput
import unnamed.GetPurchasePaymentGatewayListV2Input
import unnamed.HighlightedText
import unnamed.InAppBillUniqueId
import unnamed.Inquiry
import navigation.NavigationMode
import unnamed.QueueObject as PayableBill
import unnamed.PaymentGateway
import unnamed.PaymentInfoItem
import unnamed.PropertyDelegate
import unnamed.PurchaseType
import unnamed.Res
import unnamed.SmsOtpReader
import unnamed.SuggestionServicesAdapter
import unnamed.WalletPreCheckOutput
import unnamed.BillingSummary
import unnamed.changeVisibility
import unnamed.dimen
import ir.elrira.networking.editEndUserInquiryHistoryDetail
import unnamed.showDialogAlert
import unnamed.formatAmount
import unnamed.getDestinationFragmentByInquiryType
import unnamed.hide
import unnamed.openUrl
import unnamed.selectedGateway
import unnamed.setGateways
import unnamed.toggleGatewayList
import unnamed.setHighlightedText
import unnamed.setVerticalLayoutManager
import unnamed.setupButton
import unnamed.setupOutlinedButton
import unnamed.showIf
import unnamed.toPriceText

/**
 * T is the binding type of the subclass's middle content, which is inflated by binder and placed
 * in llInsiderContentContainer unless hasResultRvInitialized is true.
 */
abstract class BaseResultFragment<T : ViewBinding> :
    BaseMotionLayoutFragment<BaseResultMainContentBinding, BaseResultTopContentBinding>(),
    AnalyticsEvents.WalletEvents, AnalyticsEvents.HistoryEvents,
    AnalyticsEvents.BasketEvents {

    /**
     * The delegate is built in this base class's initializer, so binder is read before any
     * subclass property initializers. Overrides must not read subclass state.
     */
    val insiderContentBinding: T by PropertyDelegate(this, binder)

    // The getter and setter forms some callers write for these properties.
    @JvmName("insiderContentBindingOf") fun getInsiderContentBinding(): T = insiderContentBinding
    /**
     * The value set here is read once, by initSuggestionServices during onCreate, so it must be
     * set before onCreate runs to have any effect.
     */
    @JvmName("assignSource") fun setSource(source: String) { this.source = source }
    @JvmName("assignEventReferer") fun setEventReferer(eventReferer: String?) { this.eventReferer = eventReferer }
    @JvmName("assignProductEventName") fun setProductEventName(productEventName: String) { this.productEventName = productEventName }
    @JvmName("assignCustomEventName") fun setCustomEventName(customEventName: String?) { this.customEventName = customEventName }
    /**
     * This is recomputed on every read from the gateway view's current selection, so it returns 0
     * whenever nothing is selected.
     */
    val selectedPaymentGatewayId: Long @JvmName("selectedPaymentGatewayIdOf") get() = getSelectedPaymentGatewayId()
    val selectedPaymentGateway: PaymentGateway? @JvmName("selectedPaymentGatewayOf") get() = getSelectedPaymentGateway()
    @JvmName("eventRefererOf") fun getEventReferer(): String? = eventReferer
    @JvmName("productEventNameAbbreviationOf") fun getProductEventNameAbbreviation(): ProductEventNameAbbreviation = productEventNameAbbreviation

    /**
     * When a subclass supplies this, initPaymentSection inflates it, shows flBottomContainer, adds
     * the root view and then calls initBottomContentContainer with the new binding.
     */
    open val bottomContentContainerBinder: ((LayoutInflater) -> ViewBinding)? = null
    /**
     * Holds the binding inflated from bottomContentContainerBinder; it stays null when no binder
     * is given.
     */
    private var bottomContentContainerBinding: ViewBinding? = null

    /**
     * Gates both the gateway list request in initPaymentGateways and the pre-check that runs again
     * in onBackToFragment.
     */
    open val shouldInitPaymentGateways = false
    open val shouldInitSmsOtpReader: Boolean = false
    /**
     * Written only by onPreCheckResult. It is true only when the pre-check reports insufficient
     * credit for the wallet gateway (-200), and it makes the wallet branch of generalOnlineBillPay
     * open ChargeWalletFragment instead of paying.
     */
    var shouldChargeWallet: Boolean = false
        private set
    /**
     * Set in onBackToFragment and cleared by onPreCheckResult after it has either reported a
     * wallet failure or continued the payment automatically.
     */
    var returnFromWalletPayment: Boolean = false
        private set
    /**
     * generalOnlineBillPay reads this for fee, needed credit and total amount; when it is null,
     * the given amount is used instead. onBackToFragment clears it before asking again.
     */
    var walletPreCheckOutput: WalletPreCheckOutput? = null
    var inputValuesMap: Map<String, Any>? = null

    /**
     * Suggestions are requested only while this equals "inquiry"; any other value hides the
     * suggestion section.
     */
    var source: String = "inquiry"

    /**
     * Created only when shouldInitSmsOtpReader is true, so every use first checks isInitialized.
     */
    private lateinit var otpReader: SmsOtpReader
    var otpBottomSheet: EnterOTPBottomSheet? = null
    open val totalDebtAmount: Long? = null
    open val walletBalanceAmount: Long? = null
    open val confirmAndContinueBtnText: String? = null
    open val defaultEnableConfirmAndContinueBtn: Boolean = false
    open val secondOptionBtnText: String = ""
    open val secondOptionBtnVisibility: Boolean = false
    /**
     * Set by the continue button or by setHasPayButtonClicked. onBackToFragment runs the wallet
     * pre-check again only while this is true.
     */
    private var hasPayButtonClicked: Boolean = false

    open val editIvVisibility: Boolean = true
    open val editIvIcon: Int? = null
    open val paymentDetailsVisibility: Boolean = true

    /**
     * True shows the list containers and skips both initInsiderView and adding the insider view;
     * false hides the list and inserts the subclass content.
     */
    open val hasResultRvInitialized = false
    open val switchCheckedChanges: ((checked: Boolean) -> Unit)? = null
    open val switchVisibility = false
    open val downloadPDFVisibility = false

    open var eventReferer: String? = null
    open var productEventName: String = ""
    open var isSettlement: Boolean? = null
    open var purchaseType: PurchaseType? = null
    open var customEventName: String? = null

    /**
     * Chooses between the list layout and the subclass's own content, so initInsiderView runs only
     * on the false path.
     */
    private fun addInsiderView() {
        mainContentViewBinding.run {
            if (hasResultRvInitialized) {
                rvLayoutContainer.visibility = View.VISIBLE
                rlRVResultSideActionsContainer.visibility = View.VISIBLE
                llMoshtaghatResultContainer.visibility = View.GONE
            } else {
                rvLayoutContainer.visibility = View.GONE
                // The content is initialised before its root is added, so it appears already
                // filled in.
                initInsiderView(insiderContentBinding)
                llInsiderContentContainer.addView(insiderContentBinding.root)
            }
        }
    }

    override val topContentBinder: (LayoutInflater) -> BaseResultTopContentBinding =
        BaseResultTopContentBinding::inflate

    override val mainContentBinder: (LayoutInflater) -> BaseResultMainContentBinding =
        BaseResultMainContentBinding::inflate

    override val bottomContentBinder: (LayoutInflater) -> BaseResultBottomContentBinding =
        BaseResultBottomContentBinding::inflate

    open fun disablePayment() {
        enableContinueBtn(false)
    }

    /**
     * The new description is written to the local inquiryHistory before the server call, so the
     * card's data changes even if the request returns nothing.
     */
    open fun editIvOnClick() {
        EditServiceDetailsBottomSheet(
            mainActivity,
            inquiryHistory?.title
        ) { description ->
            inquiryHistory?.description = description
            inquiryHistory?.let {
                callEditEndUserInquiryHistoryDetail(it)
            }
        }.show()
    }

    /**
     * Sends the description, the favourite flag and the ID. A non-null answer redraws the card,
     * invalidates the cached history list and reports the rename event; a null answer changes
     * nothing.
     */
    private fun callEditEndUserInquiryHistoryDetail(inquiryHistory: Inquiry) {
        ghabzinoApiServer2.editEndUserInquiryHistoryDetail(
            EditEndUserInquiryHistoryDetailInput(
                inquiryHistory.description,
                inquiryHistory.favorite,
                inquiryHistory.ID
            )
        ) { output ->
            output?.let {
                initCardByInquiryHistory(it)
                cacheServer2.inquiryHistoryCache.invalidate()
                reportHistoryNameChangeEvent(productEventNameAbbreviation)
            }
        }
    }

    /**
     * A null history leaves visibility false, so clHeader is hidden and none of the listeners
     * below are attached.
     */
    private fun initCardByInquiryHistory(inquiryHistory: Inquiry?) {
        with(topContentViewBinding) {
            var visibility = false
            inquiryHistory?.let {
                switchMaterial.changeVisibility(switchVisibility)
                switchMaterial.setOnCheckedChangeListener { _, isChecked ->
                    switchCheckedChanges?.invoke(isChecked)
                }
                // here we're changing background colors and manipulating background with some color programmatically
                val backColor = getColor(Colors.f_base_result_bill_card_back)
                val strokeColor = getColor(Colors.f_base_result_bill_card_stroke)
                val strokeSize = dimen(Res.margin_1)
                // The cast is safe-called, so a header background that is not a GradientDrawable
                // simply keeps its look.
                val drawable = clHeader.background as? GradientDrawable
                // mutate gives this view its own drawable state, so the stroke and colour set next
                // do not change other views that use the same background resource.
                drawable?.mutate()
                drawable?.setStroke(strokeSize, strokeColor)
                drawable?.setColor(backColor)
                ivDownloadPdf.changeVisibility(downloadPDFVisibility)
                ivDownloadPdf.setOnClickListener {
                    onDownloadPdfClicked()
                }
                tvTitle.text = inquiryHistory.title
                tvCaption.text = inquiryHistory.valueShowName
                // The edit icon uses editIvIcon only when it is non-null; otherwise the layout's
                // image stays.
                ivEdit.changeVisibility(editIvVisibility)
                editIvIcon?.let {
                    ivEdit.setImageResource(it)
                }
                ivEdit.setOnClickListener {
                    editIvOnClick()
                }
                visibility = true
            }
            clHeader.changeVisibility(visibility)
        }
    }

    open fun onDownloadPdfClicked() {}

    abstract val inquiryHistory: Inquiry?

    abstract fun onConfirmAndContinueBtnClicked()

    /**
     * The reader is stopped on every pause; startSmsOtpReader must be called again after resuming.
     */
    override fun onPause() {
        super.onPause()
        stopSmsOtpReader()
    }

    /**
     * Runs again only for the wallet gateway (-200) after pay was pressed. The stored pre-check
     * output is dropped and returnFromWalletPayment is set, so onPreCheckResult either reports the
     * wallet failure or calls onConfirmAndContinueBtnClicked by itself.
     */
    override fun onBackToFragment() {
        super.onBackToFragment()
        val selectedPaymentGateway = getSelectedPaymentGateway()
        if (hasPayButtonClicked && shouldInitPaymentGateways && selectedPaymentGateway != null
            && selectedPaymentGateway.gatewayID == -200L
        ) {
            walletPreCheckOutput = null
            returnFromWalletPayment = true
            callPreCheckCallback(selectedPaymentGateway)
        }
    }

    /**
     * initButton runs before initPaymentSection and initPaymentGateways, so a pre-check result
     * that rewrites the button label later is not overwritten by the default label.
     */
    override fun onCreate() {
        super.onCreate()
        hideKeyboard()
        initCardByInquiryHistory(inquiryHistory)
        initButton()
        addInsiderView()
        initPaymentSection()
        initPaymentGateways()
        initSuggestionServices()
        initSmsOtpReader()
    }

    /**
     * Every bottom-view helper checks for BaseResultBottomContentBinding first, so with any other
     * binding type these calls do nothing.
     */
    private fun initButton() {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                val llButtons = b.llButtons

                val btnContinue = b.btnContinue

                // A null confirmAndContinueBtnText falls back to the built-in label. The button
                // starts disabled unless defaultEnableConfirmAndContinueBtn is true.
                btnContinue.setupButton(
                    confirmAndContinueBtnText ?: "تایید و ادامه",
                    defaultEnableConfirmAndContinueBtn
                ) {
                    // The flag is set before the subclass handler runs, so onBackToFragment can
                    // recognise a return from a started payment.
                    hasPayButtonClicked = true
                    onConfirmAndContinueBtnClicked()
                }

                // The second button is hidden by default because secondOptionBtnVisibility
                // defaults to false.
                llButtons.button.changeVisibility(secondOptionBtnVisibility)
                llButtons.setupOutlinedButton(
                    secondOptionBtnText,
                    getColor(Colors.color_primary)
                ) {
                    onSecondOptionBtnClicked()
                }
            }
        }
    }

    /**
     * The request is made only when source is "inquiry" and the history has a non-null type. Its
     * result later shows or hides the section; every other path hides it at once.
     */
    private fun initSuggestionServices() {
        if (source == "inquiry") {
            inquiryHistory?.let {
                it.type?.let { type ->
                    ghabzinoApiServer2.callGetInquirySuggestionList(GetInquirySuggestionListInput(type)) {
                        // No loading indicator and no failure dialog are shown, because a failure
                        // only hides the section through onSuggestionsError.
                        showLoading = false
                        showFailureDialog = false
                        onSuccess = { output ->
                            onSuggestionsLoaded(output)
                        }
                        onFailure = {
                            onSuggestionsError()
                        }
                    }
                    // Returning here skips the hide call below, so the section stays as it is
                    // until the answer arrives.
                    return
                }
            }

            mainContentViewBinding.suggestion.hide()
        } else {
            mainContentViewBinding.suggestion.hide()
        }

    }

    /**
     * The section is shown only for a non-empty list. A null output leaves it exactly as it was.
     */
    private fun onSuggestionsLoaded(output: GetInquirySuggestionListOutput?) {
        output?.let {
            val suggestionServices = it.suggestionServices
            val suggestion = mainContentViewBinding.suggestion
            suggestion.showIf(suggestionServices.isNotEmpty())
            val rvSuggestions = suggestion.rvSuggestions
            rvSuggestions.setVerticalLayoutManager()
            rvSuggestions.adapter = SuggestionServicesAdapter(suggestionServices) { inquiryType ->
                openSuggestedService(inquiryType)
            }
        }
    }

    /**
     * When the destination is a BaseInputFragment, its choose event gets the referer
     * "crossSelling_" followed by this screen's abbreviation, for example crossSelling_X for
     * abbreviation X.
     */
    private fun openSuggestedService(inquiryType: String) {
        val destinationFragment = getDestinationFragmentByInquiryType(inquiryType)

        (destinationFragment as? BaseInputFragment)?.setRefererForChooseEvent("crossSelling_$productEventNameAbbreviation")

        start(destinationFragment, null)
    }

    private fun onSuggestionsError() {
        mainContentViewBinding.suggestion.hide()
    }

    /**
     * The callback runs only when the reader is actually created. With shouldInitSmsOtpReader
     * false, nothing happens and the callback is dropped.
     */
    private fun initSmsOtpReader(callback: (() -> Unit)? = null) {
        if (shouldInitSmsOtpReader) {
            otpReader = SmsOtpReader(this)
            callback?.invoke()
        }
    }

    /**
     * Returns 0 both when no gateway is selected and when the bottom binding is of another type.
     */
    fun getSelectedPaymentGatewayId(): Long {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                b.gwPaymentGateway.selectedGateway()?.let {
                    return it.gatewayID
                }
            }
        }
        return 0
    }

    fun getSelectedPaymentGateway(): PaymentGateway? {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                return b.gwPaymentGateway.selectedGateway()
            }
        }
        return null
    }

    /**
     * If the reader does not exist yet, the method creates it and calls itself once more; that
     * second call finds it initialised. If shouldInitSmsOtpReader is false, no reader is created
     * and nothing starts. Exceptions are printed and swallowed.
     */
    fun startSmsOtpReader(
        regex: String,
        senderPhoneNumber: String? = null,
        onOtpReceived: (String, String) -> Unit,
        onOtpReaderTimeout: (() -> Unit)? = null,
        onOtpReaderError: (() -> Unit)? = null,
    ) {
        try {
            if (::otpReader.isInitialized) {
                otpReader.configure(
                    regex,
                    senderPhoneNumber,
                    { otp, message ->
                        onOtpReceived(otp, message)
                        // The keyboard is hidden after the caller's handler has received the code.
                        hideKeyboard()
                    },
                    onOtpReaderTimeout,
                    { _: Throwable ->
                        onOtpReaderError?.invoke()
                    })
                otpReader.start()
            } else {
                // the reader is created first, then started again
                initSmsOtpReader {
                    startSmsOtpReader(
                        regex,
                        senderPhoneNumber,
                        onOtpReceived,
                        onOtpReaderTimeout,
                        onOtpReaderError
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Safe to call repeatedly or before any start, because an uncreated reader is skipped and
     * exceptions are swallowed.
     */
    fun stopSmsOtpReader() {
        try {
            if (::otpReader.isInitialized) {
                otpReader.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each amount row is shown only when its value is non-null; the price text is set only in that
     * case.
     */
    private fun initPaymentSection() {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                val flBottomContainer = b.flBottomContainer
                b.llPaymentPreviewContainer.changeVisibility(paymentDetailsVisibility)
                b.lsDebtAmount.changeVisibility(totalDebtAmount != null)
                totalDebtAmount?.let {
                    b.tvTotalDebtAmount.setHighlightedText(it.toPriceText())
                }
                b.lsWalletBalanceContainer.changeVisibility(walletBalanceAmount != null)
                walletBalanceAmount?.let {
                    b.tvWalletBalanceAmount.setHighlightedText(it.toPriceText())
                }
                // totalPaymentAmount is read twice here, so it should give the same value
                // each time.
                b.lsPaymentAmountContainer.changeVisibility(totalPaymentAmount != null)
                totalPaymentAmount?.let {
                    b.tvAmount.setHighlightedText(it.toPriceText())
                }
                // A binder is inflated again on every call, so this method should run once per
                // view creation, as onCreate does.
                val containerBinding = bottomContentContainerBinder?.invoke(layoutInflater)
                bottomContentContainerBinding = containerBinding
                containerBinding?.let {
                    flBottomContainer.visibility = View.VISIBLE
                    flBottomContainer.addView(it.root)
                    initBottomContentContainer(it)
                }
            }
        }
    }

    /**
     * Empty by default; subclasses fill the extra bottom content here after it has been added to
     * the layout.
     */
    open fun initBottomContentContainer(bottomContentContainerBinding: ViewBinding) {

    }

    abstract val totalPaymentAmount: Long?

    fun callPreCheckCallback(gateway: PaymentGateway) {
        // The isAdded check drops results that arrive after the fragment has been detached.
        getWalletPreCheck { ec ->
            // a late answer for a screen the user has left is dropped
            if (isAdded) onPreCheckResult(gateway, ec)
        }
    }

    /**
     * Forwards to the overridable callWalletPreCheck, which is where the summary actually comes
     * from.
     */
    private fun getWalletPreCheck(callback: (BillingSummary) -> Unit) {
        callWalletPreCheck(callback)
    }

    /**
     * The default implementation never invokes the callback, so without an override no pre-check
     * result ever reaches onPreCheckResult.
     */
    open fun callWalletPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
    }

    /**
     * Uses the summary to update the gateway label, the details row and the button, and sets
     * shouldChargeWallet.
     */
    private fun onPreCheckResult(gateway: PaymentGateway, ec: BillingSummary) {
        // A late answer for a gateway no longer selected (its output already stored): the selected one's is asked again.
        if (gateway.gatewayID != selectedPaymentGatewayId) return selectedPaymentGateway?.let { callPreCheckCallback(it) } ?: Unit
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                val btnContinueText = b.btnContinue.button
                val gwPaymentGateway = b.gwPaymentGateway
                val feeAmount = ec.feeAmount
                val gatewayShowName = gateway.gatewayShowName
                val tvGatewayName = gwPaymentGateway.tvGatewayName
                // With a positive fee, the label becomes the gateway name followed by the fee in
                // parentheses. The highlight runs from the first "(" up to one past the first ")",
                // so for a name of four characters the span starts at index 5. A fee of zero or
                // less shows the name only.
                if (feeAmount > 0L) {
                    val tvNameText = "$gatewayShowName (کارمزد: ${feeAmount.formatAmount("ریال")})"
                    tvGatewayName.setHighlightedText(
                        HighlightedText(
                            tvNameText,
                            tvNameText.indexOf("("),
                            tvNameText.indexOf(")") + 1,
                            highlight = Res.text_light_3
                        )
                    )
                } else {
                    tvGatewayName.text = gatewayShowName
                }
                val activity = mainActivity
                val title: String? = ec.title
                val details: String = ec.description
                // The details row is visible only for a non-empty title. Its info icon shows the
                // description in an alert with an empty title.
                gwPaymentGateway.llDetails.changeVisibility(!title.isNullOrEmpty())
                if (title != null) {
                    gwPaymentGateway.tvDetailsTitle.text = title
                }
                gwPaymentGateway.ivDetails.setOnClickListener { activity.showDialogAlert("", details) }
                // Insufficient credit counts only for the wallet gateway. Another gateway with
                // that flag falls to the pay branch.
                if (ec.insufficientCreditBalanceAmount && gateway.gatewayID == -200L) {
                    btnContinueText.text = "افزایش موجودی"
                    shouldChargeWallet = true
                    // After a return from wallet payment with credit still short, the fail event
                    // is reported once and the flag is cleared.
                    if (returnFromWalletPayment) {
                        reportPaymentCallbackWalletFailEvent(productEventNameAbbreviation)
                        returnFromWalletPayment = false
                    }
                } else {
                    // The label shows the summary's totalAmount, which includes any fee, rather
                    // than totalPaymentAmount.
                    btnContinueText.text = "پرداخت " + ec.totalAmount.formatAmount("ریال")
                    shouldChargeWallet = false
                    if (returnFromWalletPayment) {
                        // onConfirmAndContinueBtnClicked runs while returnFromWalletPayment is
                        // still true. The wallet branch of generalOnlineBillPay therefore skips
                        // its go-bank report if it is reached from here.
                        onConfirmAndContinueBtnClicked()
                        returnFromWalletPayment = false
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless shouldInitPaymentGateways is true and purchaseType is non-null; in those
     * other cases the gateway view is never shown here.
     */
    open fun initPaymentGateways() {
        if (shouldInitPaymentGateways) {
            when (val b = bottomContentViewBinding) {
                is BaseResultBottomContentBinding -> {
                    val gwPaymentGateway = b.gwPaymentGateway
                    purchaseType?.let { purchaseType ->
                        val activity: BaseActivity<*> = mainActivity
                        // A null total is sent as -1.
                        val totalPaymentAmount = totalPaymentAmount ?: -1L
                        activity.ghabzinoApiServer2.simpleCallGetPurchasePaymentGatewayListV2(
                            GetPurchasePaymentGatewayListV2Input(totalPaymentAmount, purchaseType.name)
                        ) { output ->
                            gwPaymentGateway.setGateways(activity, output) { gateway ->
                                gateway?.let {
                                    // A null selection from the list is ignored. A real one starts
                                    // a pre-check through onPaymentGatewaySelected.
                                    onPaymentGatewaySelected(it)
                                }
                            }
                        }

                        // Tapping the header opens or closes the gateway list.
                        gwPaymentGateway.rlSelectGateway.setOnClickListener {
                            gwPaymentGateway.toggleGatewayList()
                        }
                        gwPaymentGateway.showIf(shouldInitPaymentGateways)
                    }

                }
            }
        }
    }

    /**
     * Ignored unless the standard bottom binding is in use.
     */
    open fun onPaymentGatewaySelected(paymentGateway: PaymentGateway) {
        if (bottomContentViewBinding is BaseResultBottomContentBinding) {
            callPreCheckCallback(paymentGateway)
        }
    }

    /**
     * Gateway -200 takes the wallet path, -100 takes the in-app payment screen, and any other id
     * goes through the direct payment request. The first two return after starting a fragment.
     */
    fun generalOnlineBillPay(
        gatewayId: Long,
        ids: List<String>,
        inquiryType: String,
        productEventNameAbbreviation: ProductEventNameAbbreviation,
        amount: Long,
        purchaseType: PurchaseType,
        productTitle: String,
        items: Array<String>? = null,
        quantity: Int? = null,
        billType: String = "",
        valueShowNameInWallet: String = "",
        valueInWallet: String = "",
    ) {
        if (gatewayId == -200L) {
            // The report is skipped during the automatic continue that follows a return from
            // wallet payment, so one purchase is not reported twice.
            if (!returnFromWalletPayment) {
                reportGoBankProductEvent(
                    productEventNameAbbreviation, amount, "wallet", items, quantity, walletPreCheckOutput?.feeAmount
                )
            }
            // When the last pre-check found the credit short, the charge screen opens with
            // neededCreditAmount as its default amount and no payment is made.
            if (shouldChargeWallet) {
                val fragment = ChargeWalletFragment()
                fragment.setDefaultAmount(walletPreCheckOutput?.neededCreditAmount)
                fragment.setProductEventName(productEventNameAbbreviation.name)
                start(fragment, null)
                return
            }
            val fragment = FreewayAndMunicipalityWalletPaymentResultFragment()
            fragment.setServiceName(productTitle)
            fragment.setValueShowName(valueShowNameInWallet)
            // The pre-check total, fee included, takes precedence; when there is no stored
            // pre-check, the plain amount is shown.
            fragment.setAmount(walletPreCheckOutput?.totalAmount ?: amount)
            fragment.setBillType(billType)
            fragment.setProductType(inquiryType)
            fragment.setPlateNumberString(valueInWallet)
            fragment.setBills(ids)
            fragment.productEventName = productEventNameAbbreviation.name
            start(fragment, null)
            return
        }
        if (gatewayId == -100L) {
            reportGoBankProductEvent(
                productEventNameAbbreviation, amount, "InApp", items, quantity, walletPreCheckOutput?.feeAmount
            )
            // Each bill id string is wrapped as an in-app id, keeping the order of ids.
            val billUniqueIds = ids.map { InAppBillUniqueId(it) }
            val amountInApp = walletPreCheckOutput?.totalAmount ?: amount

            // Two rows are built, product and amount. The amount again prefers the pre-check
            // total, formatted in rials.
            val paymentInfo = arrayListOf(
                PaymentInfoItem(
                    "محصول", productTitle
                ), PaymentInfoItem(
                    "مبلغ", walletPreCheckOutput?.let {
                        it.totalAmount.formatAmount("ریال")
                    } ?: amount.formatAmount("ریال")
                )
            )
            val fragment = FreewayAndMunicipalityInAppPaymentFragment()
            fragment.billUniqueIds = billUniqueIds
            fragment.productType = inquiryType
            fragment.purchaseType = purchaseType
            fragment.setPaymentInfoTitle(productTitle)
            fragment.setPaymentInfoExtraInfo(paymentInfo)
            fragment.setAmount(amountInApp)
            // When payment finishes, the main screen opens with the "callback" source.
            fragment.paymentFinished = {
                MainFragment.open(mainActivity, "callback", true, false, NavigationMode.NORMAL)
            }
            fragment.setProductEventName(productEventNameAbbreviation.name)
            start(fragment, null)
            return
        }
        // The request carries all bill ids, 0L and the inquiry type. A null answer does nothing,
        // and no event is reported in that case.
        ghabzinoApiServer2.simpleCallCustomBillDirectPayment(
            CustomBillDirectPaymentInput(ids.map { DirectPaymentBillId(it) }, 0L, inquiryType)
        ) { output ->
            output?.let {
                handleVPN {
                    // The gateway field of the event holds the first 20 characters of the payment
                    // link, and the link is opened after reporting.
                    reportGoBankProductEvent(
                        productEventNameAbbreviation,
                        amount,
                        it.paymentLink.take(20),
                        items,
                        quantity,
                        walletPreCheckOutput?.feeAmount
                    )
                    it.paymentLink.openUrl(mainActivity, null)
                }
            }
        }
    }

    /**
     * A null abbreviation falls back to this screen's own. The event also carries eventReferer,
     * and the fee is passed as commission.
     */
    fun reportGoBankProductEvent(
        customProductEventNameAbbreviation: ProductEventNameAbbreviation? = null,
        amount: Long?,
        gateway: String?,
        items: Array<String>? = null,
        quantity: Int? = null,
        commission: Long? = null,
    ) {
        reportGoBankEvent(
            customProductEventNameAbbreviation ?: productEventNameAbbreviation,
            amount,
            commission,
            gateway,
            eventReferer,
            quantity,
            items
        )
    }

    /**
     * The settlement flag is true only when isSettlement is exactly true; null counts as false.
     */
    private fun reportAddToCart(amount: Long, quantity: Int, items: Array<String>? = null) {
        reportAddToBasketEvent(
            productEventNameAbbreviation,
            amount,
            isSettlement == true,
            quantity,
            items,
            inputValuesMap,
            eventReferer
        )
    }

    /**
     * If paymentQueue is null, nothing is added and no event is logged. Otherwise the add-to-cart
     * event is reported with quantity 1.
     */
    fun addBillToCart(billToPay: BillToPay, inquiryId: Long?, items: Array<String>? = null) {
        mainActivity.paymentQueue?.addBill(billToPay, inquiryId) {
            reportAddToCart(billToPay.amount, 1, items)
            startBillCartFragment()
        }
    }

    fun addBillsToCart(bills: List<PayableBill>) {
        mainActivity.paymentQueue?.addBills(bills) {
            // The amounts of all bills are summed and the count is sent as the quantity; bills of
            // 1000 and 2500 give 3500 with quantity 2.
            val amount = bills.sumOf { it.amount }

            reportAddToCart(amount, bills.size)
            startBillCartFragment()
        }
    }

    /**
     * Only logs the "add_to_basket" event with this screen's product.
     */
    private fun startBillCartFragment() {
        MainFragment.logEvent(mainActivity, "add_to_basket", productEventNameAbbreviation.eventProduct)
    }

    fun setContinueBtnText(text: String) {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> {
                b.btnContinue.button.text = text
            }
        }
    }

    /**
     * Lets a subclass set or clear the flag that onBackToFragment checks.
     */
    fun setHasPayButtonClicked(hasPayButtonClicked: Boolean) {
        this.hasPayButtonClicked = hasPayButtonClicked
    }

    /**
     * Called from addInsiderView just before the content root is inserted, and only when
     * hasResultRvInitialized is false.
     */
    abstract fun initInsiderView(insiderContentBinding: T)

    /**
     * Read by the delegate of insiderContentBinding, as described at that property.
     */
    abstract val binder: (LayoutInflater) -> T

    open fun onSecondOptionBtnClicked() {}

    open fun enablePayment() {
        enableContinueBtn(true)
    }

    /**
     * Has no effect when the bottom binding is of another type.
     */
    fun enableContinueBtn(isEnable: Boolean) {
        when (val b = bottomContentViewBinding) {
            is BaseResultBottomContentBinding -> b.btnContinue.button.isEnabled = isEnable
        }
    }

    override val defaultBackground: Int
        get() = Drawables.background_result_full

    /**
     * Tapping the cart icon only logs a "service_result" event for this product.
     */
    override val onCartIvClicked: () -> Unit
        get() = {
            MainFragment.logEvent(
                mainActivity,
                "service_result",
                productEventNameAbbreviation.eventProduct
            )
        }

    /**
     * The stored name is upper-cased before lookup, so "bill" and "BILL" resolve to the same
     * value.
     */
    open val productEventNameAbbreviation: ProductEventNameAbbreviation
        get() = ProductEventNameAbbreviation.getValueOf(productEventName.uppercase())

    override val toolbarForegroundTint: Int
        get() = getColor(Colors.gray2)

    /**
     * The help icon is always hidden on result screens.
     */
    override val helpIconVisibility: Boolean
        get() {
            return false
        }

}
