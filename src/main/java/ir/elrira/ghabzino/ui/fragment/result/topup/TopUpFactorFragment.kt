/*
 * Shows a purchase pre-invoice for a mobile top-up (charge, roaming or internet package) and sends
 * the payment through the selected gateway. A reservation is fetched lazily through
 * getReserveInfo, which reuses the cached factor or calls a reserve endpoint. Both the wallet
 * pre-check and the confirm button go through that path. The pre-check result is kept in
 * walletPreCheckOutput and later supplies fee, total and needed-credit values. After each confirm
 * dispatch, both cached values are cleared, so the next action reserves again.
 */
package ir.elrira.ghabzino.ui.fragment.result.topup

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpProductPurchaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpProductPurchaseWalletPaymentResultFragment
import ir.elrira.networking.callTopUpProductPurchaseWalletPreCheck
import ir.elrira.networking.simpleCallTopUpDirectReserve
import ir.elrira.networking.simpleCallTopUpProductPurchase
import ir.elrira.networking.simpleCallTopUpProductReserve

import unnamed.BottomContentBinding
import unnamed.InsiderContentBinding
import unnamed.bindResultCardWithDefaults
import unnamed.Inquiry
import unnamed.BillingSummary
import unnamed.LaunchMode
import unnamed.Operator
import unnamed.ProductLineInput
import unnamed.PurchaseAmountInput
import unnamed.PurchaseType
import unnamed.PurchaseAmountInput as PurchaseWalletPreCheckInput
import unnamed.ReserveHolder
import unnamed.ReserveInfo
import unnamed.SummaryItem
import unnamed.LineInput as TopUpDirectReserveInput
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.openUrl

class TopUpFactorFragment : BaseResultFragment<InsiderContentBinding>() {
    /**
     * Exposed unchanged as totalPaymentAmount. handlePaymentWithSelectedGateway uses its own
     * amount parameter, taken from the reservation, rather than this field.
     */
    var amount: Long? = null
    /**
     * Only "CHARGE" and "ROAMING" are matched. Any other value, including the empty default, is
     * labelled as an internet package. The bill type also becomes TopUpInternetPackage for
     * roaming.
     */
    var productName: String = ""
    override val totalPaymentAmount: Long?
        get() = amount
    override var purchaseType: PurchaseType? = PurchaseType.TopUp
    /**
     * Cached reservation result. Null means the next getReserveInfo call reserves again.
     */
    var factor: ReserveHolder? = null
    /**
     * When null, no reserve call is made and the callbacks waiting on reserve info never run.
     */
    var inputForReserveTopUpProduct: String? = null
    var isCustomCharge = false
    override val inquiryHistory: Inquiry? = null

    /**
     * The endpoint is chosen by isCustomCharge: direct reserve for a custom amount, product
     * reserve otherwise. The output is stored in factor before the callback, and the callback runs
     * only when reserveInfo is present.
     */
    private fun callTopUpProductReserve(callBack: (ReserveInfo) -> Unit) {
        inputForReserveTopUpProduct?.let {
            if (isCustomCharge) {
                ghabzinoApiServer1.simpleCallTopUpDirectReserve(TopUpDirectReserveInput(it)) { output ->
                    factor = output
                    output?.reserveInfo?.also { reserveInfo ->
                        callBack(reserveInfo)
                    }
                }
            } else {
                ghabzinoApiServer1.simpleCallTopUpProductReserve(ProductLineInput(it)) { output ->
                    factor = output
                    output?.reserveInfo?.also { reserveInfo ->
                        callBack(reserveInfo)
                    }
                }
            }
        }

    }

    // Uses the already reserved factor, or reserves the product first
    private fun getReserveInfo(reserveInfoCallback: (ReserveInfo) -> Unit) {
        // If factor exists but holds no reserveInfo, the callback is silently skipped and no new
        // reservation is attempted.
        if (factor == null) {
            callTopUpProductReserve {
                reserveInfoCallback(it)
            }
        } else {
            factor?.reserveInfo?.also {
                reserveInfoCallback(it)
            }
        }
    }

    override fun callWalletPreCheck(preCheckCallback: (BillingSummary) -> Unit) {
        // The base pre-check runs first. The top-up pre-check then waits for reserve info, since
        // it needs the reserved amount and purchase key.
        super.callWalletPreCheck(preCheckCallback)
        getReserveInfo {
            ghabzinoApiServer2.callTopUpProductPurchaseWalletPreCheck(
                PurchaseWalletPreCheckInput(
                    it.amount,
                    it.purchaseKey,
                    selectedPaymentGatewayId
                )
            ) {
                // A null output neither enables payment nor calls preCheckCallback.
                success { output ->
                    output?.let { preCheckOutput ->
                        enablePayment()
                        // Kept for later: confirm reads feeAmount, totalAmount and
                        // neededCreditAmount from it.
                        walletPreCheckOutput = preCheckOutput
                        preCheckCallback(preCheckOutput)
                    }
                }
                failure {
                    // A failed pre-check blocks payment until a later pre-check succeeds.
                    disablePayment()
                }
            }
        }
    }

    override fun initInsiderView(bindingView: InsiderContentBinding) {
        // Rows are drawn only when a reservation already exists. Otherwise the card's visibility
        // is left as it was.
        factor?.reserveInfo?.also { reserveInfo ->
            bindingView.resultCard.root.visibility = View.VISIBLE
            bindingView.resultCard.bindResultCardWithDefaults(mainActivity, "پیش فاکتور خرید", false,
                summaryItems = arrayListOf(
                    SummaryItem("اپراتور", reserveInfo.product.operator.showName),
                    SummaryItem("سیم کارت", reserveInfo.product.simType.showName),
                    SummaryItem("شماره خط", reserveInfo.lineNumber),
                    if (productName.equals("CHARGE")) {
                        SummaryItem("شارژ", reserveInfo.product.type.showName)
                    } else if (productName.equals("ROAMING")) {
                        SummaryItem("رومینگ", reserveInfo.product.title)
                    } else {
                        SummaryItem("اینترنت", reserveInfo.product.title)
                    },
                    SummaryItem("قیمت", reserveInfo.product.price.formatAmount("ریال")),
                    SummaryItem("مالیات بر ارزش افزوده", reserveInfo.product.tax.formatAmount("ریال")),
                    SummaryItem("مبلغ قابل پرداخت", reserveInfo.amount.formatAmount("ریال"))
                )
            )
        }
    }

    override val confirmAndContinueBtnText: String
        get() = "پرداخت"
    override val defaultEnableConfirmAndContinueBtn = true
    override val shouldInitPaymentGateways = true

    override fun onCreate() {
        super.onCreate()
        // The info view is hidden only when the bottom binding is a BottomContentBinding.
        bottomContentViewBinding.also {
            if (it is BottomContentBinding) {
                it.infoView.visibility = View.GONE
            }
        }
    }

    override fun onConfirmAndContinueBtnClicked() {
        // Reuses the cached reservation, or reserves first, before choosing a gateway.
        getReserveInfo {
            handlePaymentWithSelectedGateway(it.purchaseKey, it.amount, it.product.operator)
        }
    }

    private fun handlePaymentWithSelectedGateway(
        purchaseKey: String,
        amount: Long,
        operator: Operator
    ) {
        val productEventName =
            operator.getProductEventName(productName)
        // Service label used for the wallet result screen and the in-app payment title.
        val s = if (productName.equals("CHARGE")) {
            "شارژ"
        } else if (productName.equals("ROAMING")) {
            "بسته رومینگ"
        } else {
            "بسته اینترنت"
        }
        when (selectedPaymentGatewayId) {
            // wallet
            -200L -> {
                // Not reported again when coming back from a wallet payment, so one purchase is
                // not counted twice.
                if (!returnFromWalletPayment)
                    reportGoBankProductEvent(
                        amount = amount,
                        gateway = "wallet",
                        items = arrayOf(productEventName),
                        commission = walletPreCheckOutput?.feeAmount
                    )
                // When the wallet lacks funds, the wallet charge screen opens instead, prefilled
                // with the credit still needed.
                if (shouldChargeWallet) {
                    ChargeWalletFragment().also {
                        it.setDefaultAmount(walletPreCheckOutput?.neededCreditAmount)
                        it.productEventName = this.productEventName
                        start(it)
                    }
                } else {
                    TopUpProductPurchaseWalletPaymentResultFragment().also {
                        it.setServiceName(s)
                        it.setValueShowName("شماره موبایل:")
                        // Falls back to the reserved amount when no pre-check result is cached.
                        it.setAmount(walletPreCheckOutput?.totalAmount ?: amount)
                        it.setBillType(
                            if (productName.equals("CHARGE")) "TopUpCharge" else "TopUpInternetPackage")
                        // Read here, before factor is cleared at the end of this method.
                        it.setPhoneNumber(factor?.reserveInfo?.lineNumber ?: "")
                        it.setPurchaseKey(purchaseKey)
                        it.productEventName = this.productEventName
                        start(it)
                    }
                }
            }

            // in-app payment
            -100L -> {
                reportGoBankProductEvent(
                    amount = amount,
                    gateway = "InApp",
                    items = arrayOf(productEventName),
                    commission = walletPreCheckOutput?.feeAmount
                )
                TopUpProductPurchaseInAppPaymentFragment().also {
                    it.setPaymentInfoTitle(s)
                    // The amount and phone rows read the cached factor. A missing amount turns
                    // into the text "null" through toString.
                    it.setPaymentInfoExtraInfo(listOf(SummaryItem("محصول", s),
                        SummaryItem("مبلغ", factor?.reserveInfo?.amount?.formatAmount("ریال").toString()),
                        SummaryItem("شماره موبایل", factor?.reserveInfo?.lineNumber)))
                    it.setAmount(walletPreCheckOutput?.totalAmount ?: amount ?: 0L)
                    it.purchaseKey = purchaseKey
                    // When the in-app payment finishes, the main screen is opened.
                    it.paymentFinished = { _ ->
                        MainFragment.open(mainActivity, "callback", true, false, LaunchMode.NORMAL)
                    }
                    it.productEventName = this.productEventName
                    start(it)
                }
            }

            else -> {
                // Any other gateway id buys through a payment link. The amount prefers the
                // pre-check total over the reserved amount.
                ghabzinoApiServer2.simpleCallTopUpProductPurchase(
                    PurchaseAmountInput(
                        walletPreCheckOutput?.totalAmount ?: amount,
                        purchaseKey
                    )
                ) { output ->
                    output?.let {
                        // Reporting and opening the link both run inside handleVPN.
                        handleVPN {
                            reportGoBankProductEvent(
                                amount = amount,
                                gateway = it.paymentLink.take(20),
                                items = arrayOf(productEventName),
                                commission = walletPreCheckOutput?.feeAmount
                            )
                            it.paymentLink.openUrl(mainActivity, null)
                        }
                    }
                }
            }
        }
        // Runs right after dispatch, before any asynchronous purchase reply, so the next confirm
        // or pre-check starts from a fresh reservation.
        walletPreCheckOutput = null
        factor = null
    }

    /**
     * Inflates the result card layout that initInsiderView fills.
     */
    override val binder: (LayoutInflater) -> InsiderContentBinding
        get() = InsiderContentBinding::inflate
}
