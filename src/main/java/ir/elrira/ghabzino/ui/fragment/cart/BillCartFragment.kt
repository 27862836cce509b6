/*
 * Shows the user's bill payment queue and runs its payment. A fetch from mainActivity.paymentQueue
 * fills `bills`, the bill list, the totals and the pay button, and requests the gateway list.
 * Choosing a gateway runs a wallet pre-check whose result rewrites the fee label, pay text and
 * total. The pay button then branches on the selected gateway id: wallet charge or wallet payment,
 * USSD dial, in-app payment, or a server payment link opened through a chain of intents. The flags
 * returnFromWalletPayment, wentToWalletFragment and shouldChargeWallet carry the round trip
 * through ChargeWalletFragment, so payment can resume on return.
 */
package ir.elrira.ghabzino.ui.fragment.cart

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.AddNewBillToCartBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.BillCartWalletPaymentResultFragment
import ir.elrira.networking.callReportNewWalletPaymentPreCheck
import ir.elrira.networking.simpleCallGetPaymentQueuePaymentLink

import unnamed.BillCartAdapter
import unnamed.BillQueueInput2
import unnamed.CallStatus
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.FragmentBillCartBinding
import unnamed.GatewayQueueInput
import unnamed.GetPaymentGatewayListInput
import unnamed.PaymentGateway
import ir.elrira.ghabzino.ui.adapter.PaymentGatewayAdapter
import unnamed.PaymentGatewayHolder
import unnamed.PaymentQueueBase
import unnamed.QueueItem
import unnamed.SpanText
import unnamed.StringIds
import unnamed.ValueHolder
import unnamed.WalletPreCheckOutput
import unnamed.callUssdCode
import unnamed.changeVisibility
import unnamed.formatPriceToman
import unnamed.gone
import unnamed.initButton
import unnamed.initHeaderButton
import unnamed.initIconButton
import unnamed.isViewVisible
import unnamed.persianNumbers
import unnamed.resolveColor
import unnamed.setDrawableStart
import unnamed.setGridLayout
import unnamed.setSpanText
import unnamed.setVerticalLayout
import unnamed.visible

/**
 * Ids that onPayBtnClicked compares with the selected gateway's gatewayID; any other id, including
 * 0 when nothing is selected, is sent to the server to get a payment link.
 */
private const val WALLET_GATEWAY_ID = -200L
private const val IN_APP_GATEWAY_ID = -100L
private const val USSD_GATEWAY_ID = 20000L

/**
 * Fixed labels for the pay button and the bill count; PRICE_SUFFIX_PREFIX is put in front of a
 * formatted amount.
 */
private object UiText {
    const val PRICE_SUFFIX_PREFIX = "پرداخت "
    const val BILLS_COUNT_SUFFIX = " قبض"
    const val PAY_BUTTON = "پرداخت"
    const val AVAILABLE_INCREASE = "افزایش موجودی"
    const val IMPORTANT_INFO = "اطلاعات بیشتر"
    const val I_AGREE = "متوجه شدم"
    const val RIAL = "ریال"
}

class BillCartFragment : BaseFragment<FragmentBillCartBinding>(), AnalyticsEvents.BasketEvents,
    AnalyticsEvents.PaymentEvents {

    /**
     * Set by onBackToFragment after a wallet charge. While it is true, onResume skips reloading,
     * go-bank analytics are not sent, and initViewsForWalletPayment continues the payment by
     * itself.
     */
    private var returnFromWalletPayment = false
    /**
     * Decided by each pre-check result; when true, paying with the wallet opens
     * ChargeWalletFragment instead of paying.
     */
    private var shouldChargeWallet = false
    private var totalAmount: Long? = null
    /**
     * Latest wallet pre-check result. It is cleared before a new pre-check after a return from
     * charging or a bill removal, so views built in the meantime fall back to their null handling.
     */
    private var walletPaymentPreCheck: WalletPreCheckOutput? = null
    /**
     * Set when pay opens ChargeWalletFragment, so onBackToFragment can tell that the return comes
     * from charging.
     */
    private var wentToWalletFragment = false
    /**
     * Every queue item from the last fetch or removal, including bills not valid for payment; the
     * pre-check request and the USSD lookup read it, while the adapter gets a filtered copy.
     */
    private var bills = ArrayList<QueueItem>()
    /**
     * Passed unchanged to the view-basket analytics event; the caller sets them before this
     * fragment is shown.
     */
    var refererForReportEvent = ""
    var productForReportEvent = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillCartBinding
        get() = FragmentBillCartBinding::inflate

    override val showToolbar: Boolean
        get() = false

    override val showBottomNavigation: Boolean
        get() = false

    override fun onCreate() {
        super.onCreate()
        // Only this first load reports the view-basket event; onResume reloads with false.
        getCurrentBillCart(true)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // A reload during the wallet round trip would rebuild the gateway adapter and run the
        // pre-check again, racing the resume flow started in onBackToFragment.
        if (!returnFromWalletPayment && !wentToWalletFragment) {
            getCurrentBillCart(false)
        }
    }

    override fun onBackToFragment() {
        super.onBackToFragment()
        // Applies only on returning from ChargeWalletFragment with the wallet still selected. The
        // old pre-check is dropped, the return is marked, and the queue is fetched again so the
        // pre-check can decide whether to continue paying.
        if (wentToWalletFragment && getSelectedGatewayId() == WALLET_GATEWAY_ID) {
            walletPaymentPreCheck = null
            returnFromWalletPayment = true
            mainActivity.paymentQueue?.fetch { paymentQueue ->
                paymentQueue?.let { initWalletForPayment(it.queueID, getSelectedGateway()) }
            }
        }
    }

    private fun showAddNewBillToCartBottomSheet() {
        // The callback resolves a fragment from the chosen product name; the referer is set only
        // when that fragment is a BaseInputFragment.
        AddNewBillToCartBottomSheet(mainActivity) { productName: String, _: String ->
            val fragment = getFragmentByProductName(productName)
            (fragment as? BaseInputFragment)?.refererForChooseEvent = "bill_basket"
            start(fragment, null)
        }.show()
    }

    /**
     * Loads the gateways for the queue's id and bill count. On success it may add the USSD
     * gateway, binds a grid adapter whose clicks keep one gateway selected and rerun the
     * pre-check, and runs a first pre-check for the gateway the server marked as selected. A
     * failed call is not handled here, so any earlier gateway list stays.
     */
    private fun getPaymentGateWays(paymentQueue: PaymentQueueBase) {
        val callStatus = CallStatus<PaymentGatewayHolder>()
        callStatus.onSuccess = { output ->
            accessViews {
                output.response?.parameters?.let { parameters ->
                    // Offline (USSD) payment is offered only for a single bill, unless disabled in preferences
                    if (paymentQueue.totalBillsCount == 1L) {
                        val activity: Context = mainActivity
                        // The shared ValueHolder is created here when missing, backed by shared
                        // preferences named after the package, and stored back for later callers.
                        var preferences = ValueHolder.instance
                        if (preferences == null) {
                            preferences = ValueHolder(11, false)
                            preferences.sharedPreferences =
                                activity.getSharedPreferences(activity.packageName, 0)
                            ValueHolder.instance = preferences
                        }
                        // With the default false, a missing key leaves the USSD gateway offered.
                        if (!preferences.getBoolean("enc_ussdPaymentIsDisable", false)) {
                            // The local gateway is added before the adapter is built so it shows
                            // as a grid item; select is false, so it is never the preselected
                            // gateway.
                            parameters.paymentGatewayList.add(
                                PaymentGateway(
                                    USSD_GATEWAY_ID,
                                    "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0641\u0644\u0627\u06cc\u0646",
                                    "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0641\u0644\u0627\u06cc\u0646",
                                    false,
                                    ""
                                )
                            )
                        }
                    }
                    // The column count comes from the list size, which includes any added USSD
                    // entry.
                    gatewaysRv.setGridLayout(parameters.paymentGatewayList.size)
                    gatewaysRv.adapter =
                        PaymentGatewayAdapter(parameters.paymentGatewayList) { gateway, _, _ ->
                            if (gateway != null) {
                                // Clearing every flag before marking the clicked one keeps at most
                                // one gateway selected, which getSelectedGatewayId depends on.
                                parameters.paymentGatewayList.forEach { it.select = false }
                                gateway.select = true
                                gatewaysRv.adapter?.notifyDataSetChanged()
                                // The pre-check reads the selected id from the adapter items, so
                                // it already sees the gateway marked just above.
                                initWalletForPayment(paymentQueue.queueID, gateway)
                                selectedGatewayTv.text = gateway.gatewayShowName
                                updateValues(paymentQueue)
                            }
                        }
                    // If the server marks no gateway, this is null: the label is cleared and the
                    // pre-check is sent with id 0.
                    val selectedGateway = parameters.paymentGatewayList.firstOrNull { it.select }
                    initWalletForPayment(paymentQueue.queueID, selectedGateway)
                    selectedGatewayTv.text = selectedGateway?.gatewayShowName
                }
            }
        }
        ghabzinoApiServer2.ayanCall<PaymentGatewayHolder>(
            callStatus,
            "GetPaymentGatewayListV3",
            GetPaymentGatewayListInput(paymentQueue.queueID, paymentQueue.totalBillsCount)
        )
    }

    /**
     * Asks the server for a payment link for this gateway and queue, then tries to open it. Each
     * attempt below returns from let as soon as startActivity succeeds. If every attempt throws, a
     * toast is shown and the last error is reported. The go-bank event after let is sent whether
     * or not the link opened.
     */
    private fun getPaymentLink(gatewayId: Long, paymentQueue: PaymentQueueBase) {
        ghabzinoApiServer3.simpleCallGetPaymentQueuePaymentLink(
            GatewayQueueInput(gatewayId, paymentQueue.queueID)
        ) { output ->
            if (output != null) {
                handleVPN {
                    output.paymentLink?.let { paymentLink ->
                        val activity: Context = mainActivity
                        // An unparsable link is reported as invalid_url and no opening is tried;
                        // the event at the end of the block still runs.
                        val uri = try {
                            Uri.parse(paymentLink)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AnalyticsEvents.GeneralEvents.reportOpenUrlFailedEvent("invalid_url", "basket")
                            return@let
                        }

                        // Keeps only the most recent failure, so the final report shows why the
                        // last attempt failed.
                        var openError: Throwable? = null

                        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER exists only from API 30. With it,
                        // startActivity throws when only browsers can handle the link, so a
                        // dedicated app is tried first and browsers come later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            browserIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
                            )
                            try {
                                activity.startActivity(browserIntent)
                                return@let
                            } catch (e: Exception) {
                                openError = e
                            }
                        }

                        // A plain view intent lets the system choose any handler, browsers
                        // included.
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            activity.startActivity(intent)
                            return@let
                        } catch (e: Exception) {
                            openError = e
                        }

                        // With a fixed package, startActivity throws when that app is not
                        // installed, which moves on to the next attempt.
                        val forceChrome = Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.chrome")
                        try {
                            activity.startActivity(forceChrome)
                            return@let
                        } catch (e: Exception) {
                            openError = e
                        }

                        val forceFirefox = Intent(Intent.ACTION_VIEW, uri).setPackage("org.mozilla.firefox")
                        try {
                            activity.startActivity(forceFirefox)
                            return@let
                        } catch (e: Exception) {
                            openError = e
                        }

                        // The chooser wraps the plain intent, offering every handler one last
                        // time.
                        val chooser = Intent.createChooser(intent, activity.getString(StringIds.choose_browser))
                        try {
                            activity.startActivity(chooser)
                            return@let
                        } catch (e: Exception) {
                            openError = e
                        }

                        // Reached only after every attempt threw; the error message is cut to 50
                        // characters for the event.
                        Toast.makeText(activity, StringIds.cannot_open_link, Toast.LENGTH_LONG).show()
                        AnalyticsEvents.GeneralEvents.reportOpenUrlFailedEvent(
                            openError?.message?.take(50),
                            "basket"
                        )
                    }
                    // Not reported during an automatic wallet resume. The first 20 characters of
                    // the link go in as the gateway type, or "" when there is no link.
                    if (!returnFromWalletPayment) {
                        reportEvent(paymentQueue, output.paymentLink?.take(20) ?: "", output.paymentKey)
                    }
                }
            }
        }
    }

    /**
     * Reads the selection from the adapter's items, so it is null until the gateway list has been
     * bound.
     */
    private fun getSelectedGateway(): PaymentGateway? =
        (binding.gatewaysRv.adapter as? PaymentGatewayAdapter)?.items?.firstOrNull { it.select }

    /**
     * Falls back to 0 when there is no adapter or no selected gateway; onPayBtnClicked then sends
     * 0 to the payment-link call.
     */
    private fun getSelectedGatewayId(): Long =
        (binding.gatewaysRv.adapter as? PaymentGatewayAdapter)?.items?.firstOrNull { it.select }?.gatewayID ?: 0L

    /**
     * Sets the pay text and total from the queue amount; a later pre-check result overwrites both
     * with its own total.
     */
    private fun initAmounts(totalAmount: Long) {
        this.totalAmount = totalAmount
        accessViews {
            val formattedTotalPrice = totalAmount.formatPriceToman(UiText.RIAL)
            payButton.buttonTv.text = "${UiText.PRICE_SUFFIX_PREFIX}$formattedTotalPrice"
            totalAmountTv.setSpanText(totalAmount.persianNumbers())
        }
    }

    /**
     * The adapter gets only payable bills, sorted by billType with null types first. Deleting a
     * row asks for confirmation, removes the item from the queue, reports it, and refreshes the
     * list, totals, gateways and pay button from the returned queue.
     */
    private fun initBills() {
        val billsRv = binding.billsRv
        billsRv.setVerticalLayout()
        billsRv.adapter = BillCartAdapter(
            bills.filter { it.bill?.isValidForPayment == true }.sortedBy { it.bill?.billType }
        ) { item, inquiryType, amount ->
            val title = inquiryType?.title ?: ""
            val message =
                "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0642\u0628\u0636 \u00ab$title\u00bb \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"
            // The bill title between the guillemets is highlighted
            val start = message.indexOf('\u00ab') + 1
            // start skips the opening mark and end stops before the closing one, so only the title
            // is highlighted; the first marks in the message are the ones found.
            val end = message.indexOf('\u00bb')
            val primaryColor = billsRv.context.resolveColor(ColorResources.color_primary)
            ConfirmationBottomSheet(
                mainActivity,
                "\u062d\u0630\u0641 \u0642\u0628\u0636",
                SpanText(message, start, end, primaryColor, true)
            ) {
                // updateQueue runs before the null check, so a null result still shows the empty
                // cart.
                mainActivity.paymentQueue?.removeItem(item) { queueOutput ->
                    reportRemoveFromBasketEvent(
                        inquiryType?.productEventNameAbbreviationByInquiryType, amount, 1, null
                    )
                    updateQueue(queueOutput)
                    if (queueOutput != null) {
                        // Replacing `bills` makes the next pre-check request and the USSD lookup
                        // use the smaller queue.
                        bills = queueOutput.queueObjects ?: ArrayList()
                        updateValues(queueOutput)
                        // When the last bill was removed, updateQueue has already shown the empty
                        // cart, so gateways and the pre-check are not reloaded.
                        if (queueOutput.totalBillsCount != 0L) {
                            walletPaymentPreCheck = null
                            getPaymentGateWays(queueOutput)
                        }
                        // The pay click captures the queue it was given, so it is rebound to the
                        // new one.
                        initPayButton(queueOutput)
                    }
                }
            }.show()
        }
    }

    /**
     * The count is written in plain digits, for example 3 followed by the suffix, unlike the
     * total, which goes through persianNumbers.
     */
    private fun initBillsCount(totalBillsCount: Long) {
        binding.billsCountTv.text = "$totalBillsCount${UiText.BILLS_COUNT_SUFFIX}"
    }

    /**
     * The click uses this exact queue object, so callers rebind it whenever the queue changes.
     */
    private fun initPayButton(paymentQueue: PaymentQueueBase) {
        binding.payButton.initButton(UiText.PAY_BUTTON) {
            onPayBtnClicked(paymentQueue)
        }
    }

    private fun initViews() {
        accessViews {
            addBillHeaderBtn.initHeaderButton(
                "\u0627\u0641\u0632\u0648\u062f\u0646 \u0642\u0628\u0636 \u062c\u062f\u06cc\u062f",
                DrawableResources.ic_add
            ) {
                showAddNewBillToCartBottomSheet()
            }
            addBillBtn.initIconButton(
                "\u0627\u0641\u0632\u0648\u062f\u0646 \u0642\u0628\u0636 \u062c\u062f\u06cc\u062f",
                DrawableResources.ic_add,
                ColorResources.white1
            ) {
                showAddNewBillToCartBottomSheet()
            }
            // The remove-all event uses `bills` as it was before removal: the summed amounts
            // (missing ones count as 0), the item count, and one name per bill, with Mobile bills
            // named by their inquiry abbreviation.
            deleteAllTv.setOnClickListener {
                ConfirmationBottomSheet(
                    mainActivity,
                    "\u062d\u0630\u0641 \u0647\u0645\u0647 \u0642\u0628\u0648\u0636",
                    SpanText("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u0645\u0647 \u0642\u0628\u0648\u0636 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")
                ) {
                    mainActivity.paymentQueue?.removeAll { queueOutput ->
                        reportRemoveFromBasketEvent(
                            ProductEventNameAbbreviation.BASKET,
                            bills.sumOf { it.bill?.amount ?: 0L },
                            bills.size,
                            bills.map {
                                if (it.bill?.billType == "Mobile") it.inquiry?.productEventNameAbbreviationByInquiryType?.name.orEmpty()
                                else it.bill?.billType.orEmpty()
                            }.toTypedArray()
                        )
                        updateQueue(queueOutput)
                    }
                }.show()
            }
            // Toggles the gateway grid and points the arrow to match its new visibility.
            selectedGatewayTv.setOnClickListener {
                if (gatewaysRv.isViewVisible()) {
                    selectedGatewayTv.setDrawableStart(DrawableResources.ic_arrow_down)
                    gatewaysRv.visibility = View.GONE
                } else {
                    selectedGatewayTv.setDrawableStart(DrawableResources.ic_arrow_up)
                    gatewaysRv.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Applies walletPaymentPreCheck to the views: a fee shown next to the gateway name, the pay
     * text or the charge label, the total, and the info row.
     */
    private fun initViewsForWalletPayment(gateway: PaymentGateway?) {
        accessViews {
            val payButtonTv = payButton.buttonTv
            // A null or zero fee shows the gateway name alone.
            if ((walletPaymentPreCheck?.feeAmount ?: 0L) > 0L) {
                selectedGatewayTv.text =
                    "${gateway?.gatewayShowName} (\u06a9\u0627\u0631\u0645\u0632\u062f: ${walletPaymentPreCheck?.feeAmount?.formatPriceToman(UiText.RIAL)})"
            } else {
                selectedGatewayTv.text = gateway?.gatewayShowName
            }

            // Both must hold. Low balance while another gateway is selected still shows the normal
            // pay text.
            if (walletPaymentPreCheck?.insufficientCreditBalanceAmount == true && gateway?.gatewayID == WALLET_GATEWAY_ID) {
                payButtonTv.text = UiText.AVAILABLE_INCREASE
                shouldChargeWallet = true
                // Clearing both flags ends the wallet round trip, so onResume reloads again.
                returnFromWalletPayment = false
                wentToWalletFragment = false
            } else {
                payButtonTv.text =
                    "${UiText.PRICE_SUFFIX_PREFIX}${walletPaymentPreCheck?.totalAmount?.formatPriceToman(UiText.RIAL)}"
                shouldChargeWallet = false
                // After returning from charging the wallet with enough balance, the payment
                // continues without a new tap. The flags are cleared only once the fetch yields a
                // queue, so a null result leaves them set.
                if (returnFromWalletPayment) mainActivity.paymentQueue?.fetch { paymentQueueOutput ->
                    if (paymentQueueOutput != null) {
                        onPayBtnClicked(paymentQueueOutput)
                        returnFromWalletPayment = false
                        wentToWalletFragment = false
                    }
                }
            }
            // Replaces the total set by initAmounts with the pre-check total; it is left as is
            // when there is no pre-check.
            walletPaymentPreCheck?.let {
                totalAmountTv.setSpanText(it.totalAmount.persianNumbers())
            }

            // The info row is hidden when the title is null or empty.
            walletInfoRl.changeVisibility(!walletPaymentPreCheck?.title.isNullOrEmpty())
            walletPaymentPreCheck?.title?.let { walletInfoTitleTv.text = it }
            // The description is read when the icon is tapped, so the sheet shows the latest
            // pre-check, or an empty text when there is none.
            walletInfoIv.setOnClickListener {
                InfoBottomSheet(
                    mainActivity,
                    UiText.IMPORTANT_INFO,
                    description = SpanText(walletPaymentPreCheck?.description ?: ""),
                    filledBtnText = UiText.I_AGREE,
                    onFilledBtnClicked = {}
                ).show()
            }
        }
    }

    /**
     * The view update runs only after a successful pre-check with a non-null result.
     */
    private fun initWalletForPayment(queueID: Long, gateway: PaymentGateway?) {
        callWalletPreCheck(queueID) {
            initViewsForWalletPayment(gateway)
        }
    }

    /**
     * The request is built from every bill in `bills`, with "" for a missing bill or payment id,
     * together with their count and the currently selected gateway id. The selection must
     * therefore be updated before this call. Both success and failure re-enable the pay text view;
     * a null success result changes nothing else.
     */
    private fun callWalletPreCheck(queueID: Long, onPreCheckOutputReceived: () -> Unit) {
        ghabzinoApiServer2.callReportNewWalletPaymentPreCheck(
            BillQueueInput2(
                bills.map {
                    BillQueueInput2.BillPaymentRef(it.bill?.billID ?: "", it.bill?.paymentID ?: "")
                },
                queueID,
                bills.size.toLong(),
                getSelectedGatewayId()
            )
        ) {
            onSuccess = { output ->
                if (output != null) {
                    binding.payButton.buttonTv.isEnabled = true
                    walletPaymentPreCheck = output
                    onPreCheckOutputReceived()
                }
            }
            onFailure = {
                binding.payButton.buttonTv.isEnabled = true
            }
        }
    }

    private fun onPayBtnClicked(paymentQueue: PaymentQueueBase) {
        when (val selectedGatewayId = getSelectedGatewayId()) {
            WALLET_GATEWAY_ID -> {
                // shouldChargeWallet comes from the latest pre-check, so low balance sends the
                // user to charge the wallet first.
                if (shouldChargeWallet) {
                    totalAmount = walletPaymentPreCheck?.totalAmount
                    wentToWalletFragment = true
                    val fragment = ChargeWalletFragment()
                    // Prefills the charge with the amount the pre-check says is missing.
                    fragment.defaultAmount = walletPaymentPreCheck?.neededCreditAmount
                    fragment.productEventName = "basket"
                    start(fragment, null)
                } else {
                    totalAmount = paymentQueue.totalAmount
                    val fragment = BillCartWalletPaymentResultFragment()
                    // Only payable bills are passed on; a queue with no items gives an empty list.
                    fragment.queueObjects =
                        paymentQueue.queueObjects?.filter { it.bill?.isValidForPayment == true } ?: emptyList()
                    fragment.productEventName = "basket"
                    start(fragment, null)
                }
                // Runs after the wallet screen is started and is skipped during an automatic
                // resume.
                if (!returnFromWalletPayment) {
                    reportEvent(paymentQueue, "wallet")
                }
            }

            // Dials the USSD code of the first payable bill; nothing happens and no event is sent
            // when there is no such bill or code.
            USSD_GATEWAY_ID -> bills.firstOrNull { it.bill?.isValidForPayment == true }?.bill?.USSDCode?.let {
                callUssdCode(mainActivity, it)
            }

            // Reported before the in-app payment screen is started, again unless this is an
            // automatic resume.
            IN_APP_GATEWAY_ID -> {
                if (!returnFromWalletPayment) {
                    reportEvent(paymentQueue, "InApp")
                }
                start(PaymentQueueBillsInAppPaymentFragment(), null)
            }

            else -> getPaymentLink(selectedGatewayId, paymentQueue)
        }
    }

    /**
     * A null queue or a queue without a paymentLink resets the pay text to the plain label;
     * otherwise the current text stays.
     */
    private fun updatePaymentMethod(paymentQueueOutput: PaymentQueueBase?) {
        if (paymentQueueOutput?.paymentLink == null) {
            binding.payButton.buttonTv.text = UiText.PAY_BUTTON
        }
    }

    /**
     * Refreshes the adapter with the payable bills of the given queue, using one list for both
     * items and itemsForFiltering. A null queue or one with no payable bill switches to the
     * empty-cart views.
     */
    private fun updateQueue(it: PaymentQueueBase?) {
        updatePaymentMethod(it)
        val validBills = ArrayList<QueueItem>()
        validBills.addAll(it?.queueObjects?.filter { billItem -> billItem.bill?.isValidForPayment == true } ?: emptyList())
        (binding.billsRv.adapter as? BillCartAdapter)?.let { adapter ->
            adapter.items = validBills
            adapter.itemsForFiltering = validBills
            adapter.notifyDataSetChanged()
        }
        if (it?.queueObjects?.filter { billItem -> billItem.bill?.isValidForPayment == true }.isNullOrEmpty()) {
            setupEmptyCartViews()
        }
    }

    private fun setupNotEmptyCartViews() {
        accessViews {
            emptyCartLayout.visibility = View.GONE
            billsRv.visibility = View.VISIBLE
            addBillBtn.root.visible = true
            paymentLayout.visibility = View.VISIBLE
            // Disabled when every bill in the cart is invalid for payment
            payButton.buttonTv.isEnabled =
                bills.size != bills.filter { it.bill?.isValidForPayment == false }.size
        }
    }

    /**
     * Also resets the count to 0 and hides the delete-all control.
     */
    private fun setupEmptyCartViews() {
        accessViews {
            deleteAllTv.visibility = View.GONE
            emptyCartLayout.visibility = View.VISIBLE
            billsRv.visibility = View.GONE
            addBillBtn.root.gone()
            paymentLayout.visibility = View.GONE
            initBillsCount(0L)
        }
    }

    private fun getCurrentBillCart(shouldTriggerViewBasketEvent: Boolean) {
        mainActivity.paymentQueue?.fetch { paymentQueueOutput ->
            if (shouldTriggerViewBasketEvent) {
                // An analytics failure is caught so it cannot stop the cart from loading.
                try {
                    reportViewBasket(paymentQueueOutput)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null result is treated as an empty queue.
            val queueObjects = paymentQueueOutput?.queueObjects ?: ArrayList()
            bills = queueObjects
            if (queueObjects.isEmpty()) {
                setupEmptyCartViews()
                return@fetch
            }
            // The pay button is bound before anything else; the gateway request is asynchronous
            // and finishes after the list, count and total are already shown.
            if (paymentQueueOutput != null) {
                initPayButton(paymentQueueOutput)
                getPaymentGateWays(paymentQueueOutput)
                setupNotEmptyCartViews()
                initBills()
                updateValues(paymentQueueOutput)
            }
            // Runs only for a non-empty queue, since the empty case returned above.
            updatePaymentMethod(paymentQueueOutput)
        }
    }

    /**
     * Mobile bills are reported by their inquiry abbreviation name and other bills by billType,
     * with "" when either is missing.
     */
    private fun reportViewBasket(paymentQueueOutput: PaymentQueueBase?) {
        reportViewBasketEvent(
            paymentQueueOutput?.totalAmount,
            paymentQueueOutput?.totalBillsCount?.toInt(),
            paymentQueueOutput?.queueObjects?.map {
                if (it.bill?.billType == "Mobile") it.inquiry?.productEventNameAbbreviationByInquiryType?.name.orEmpty()
                else it.bill?.billType.orEmpty()
            }?.toTypedArray(),
            refererForReportEvent,
            productForReportEvent
        )
    }

    private fun updateValues(newPaymentQueueOutput: PaymentQueueBase) {
        initBillsCount(newPaymentQueueOutput.totalBillsCount)
        initAmounts(newPaymentQueueOutput.totalAmount)
    }

    /**
     * Exceptions from building or sending the event are caught and printed, so reporting never
     * breaks the payment flow.
     */
    private fun reportEvent(paymentQueue: PaymentQueueBase, gatewayType: String, paymentKey: String? = null) {
        try {
            reportEventDetails(paymentQueue, gatewayType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reportEventDetails(
        paymentQueueOutput: PaymentQueueBase,
        gatewayType: String
    ) {
        // The fee comes from the latest pre-check and is null when none has been received.
        reportGoBankBasketEvent(
            paymentQueueOutput.totalAmount,
            paymentQueueOutput.totalBillsCount.toInt(),
            paymentQueueOutput.queueObjects?.map {
                if (it.bill?.billType == "Mobile") it.inquiry?.productEventNameAbbreviationByInquiryType?.name.orEmpty()
                else it.bill?.billType.orEmpty()
            }?.toTypedArray(),
            walletPaymentPreCheck?.feeAmount,
            gatewayType
        )
    }
}
