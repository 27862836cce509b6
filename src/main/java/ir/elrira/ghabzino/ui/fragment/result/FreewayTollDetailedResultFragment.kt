/*
 * Lists freeway toll bill groups and pays all of their bills in one request. `onCreate` fills the
 * RecyclerView from `freewayTollResult`, so that field must be set before the fragment is created.
 * On confirm, the bills of every group are flattened into their unique IDs and sent to
 * `generalOnlineBillPay`. The wallet pre-check sends the same IDs, stores the returned balance and
 * enables or disables payment. `isFreewayDetailedInquiry` is open, so a subclass can switch both
 * requests to the non-detailed inquiry type.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import ir.elrira.networking.callReportNewCustomBillWalletPaymentPreCheck
import unnamed.Bill2
import unnamed.BillGroup as BillGroup2
import unnamed.BillPaymentRequest
import unnamed.BillingSummary
import unnamed.BillsResultBase
import unnamed.FreewayTollBillGroupsAdapter
import unnamed.FreewayTollResultInflater
import unnamed.FreewayTollResultMainBinding
import unnamed.Inquiry
import unnamed.PurchaseType
import unnamed.ResultWalletBottomContentBinding
import unnamed.BillingSummary as WalletBalanceResult
import ir.elrira.whygoogle.helper.setupRecyclerView
import ir.elrira.whygoogle.helper.setVisible as show

open class FreewayTollDetailedResultFragment :
    BaseNajiResultFragment<FreewayTollResultMainBinding>() {
    var freewayTollResult: BillsResultBase? = null

    override var purchaseType: PurchaseType? = PurchaseType.FreewayToll

    /**
     * Nothing is bound here. The list is built in `initResultData` from `onCreate`.
     */
    override fun initInsiderView(insiderContentBinding: FreewayTollResultMainBinding) = Unit

    override fun onCreate() {
        super.onCreate()
        // Runs after `super.onCreate()` so that `mainContentViewBinding` already exists.
        initResultData()
    }

    override fun callWalletPreCheck(
        walletPreCheckOutput: (output: WalletBalanceResult) -> Unit
    ) {
        // The base pre-check runs first. Then this class's own request runs, and on success it
        // also calls `walletPreCheckOutput`.
        super.callWalletPreCheck(walletPreCheckOutput)
        callReportNewCustomBillWalletPaymentPreCheck { output: WalletBalanceResult ->
            walletPreCheckOutput(output)
        }
    }

    /**
     * region result binding
     */
    private fun initResultData() {
        mainContentViewBinding.resultsRv.apply {
            setupRecyclerView()
            // A missing result or missing groups give an empty list. The adapter starts with the
            // first position selected.
            val resultList = freewayTollResult?.groupByBills.orEmpty()
            adapter = FreewayTollBillGroupsAdapter(resultList, false).apply {
                selectedPosition = 0
            }
        }
    }

    override val binder
        get() = FreewayTollResultInflater.inflater

    override val hasResultRvInitialized: Boolean
        get() = true

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    /**
     * A null total is shown as 0 instead of null.
     */
    override val totalPaymentAmount: Long?
        get() = freewayTollResult?.totalAmount ?: 0

    override val confirmAndContinueBtnText: String
        get() = "پرداخت"
    override val shouldInitPaymentGateways: Boolean
        get() = true

    override val inquiryHistory: Inquiry?
        get() = freewayTollResult?.inquiry
    open val isFreewayDetailedInquiry = true

    override fun onConfirmAndContinueBtnClicked() {
        freewayTollResult?.apply {
            // Payment starts only when the groups exist. For example, two groups with 3 and 2
            // bills give 5 IDs, so `quantity` is 5.
            groupByBills?.let { groups ->
                val paymentUniqueIDs =
                    groups.flatMap(BillGroup2::bills).map(Bill2::UniqueID)

                generalOnlineBillPay(
                    gatewayId = selectedPaymentGatewayId,
                    ids = paymentUniqueIDs,
                    inquiryType = if (isFreewayDetailedInquiry) "FreewayTollBillInquiryDetailed" else
                        "FreewayTollBillInquiry",
                    productEventNameAbbreviation = ProductEventNameAbbreviation.FTBP,
                    amount = totalAmount ?: 0,
                    purchaseType = PurchaseType.FreewayToll,
                    productTitle = "عوارض آزادراهی",
                    quantity = paymentUniqueIDs.size,
                    billType = "FreewayToll",
                    valueShowNameInWallet = "شماره پلاک:",
                    valueInWallet = inquiry?.valueShowName.orEmpty(),
                )
            }
        }
    }

    /**
     * region request wallet preCheck by 'ReportNewCustomBillWalletPaymentPreCheck' API call
     */
    private fun callReportNewCustomBillWalletPaymentPreCheck(walletPreCheckOutput: (output: BillingSummary) -> Unit) {
        freewayTollResult?.apply {
            groupByBills?.let { groups ->
                val paymentUniqueIDs =
                    groups.flatMap(BillGroup2::bills).map { bill ->
                        BillPaymentRequest.PreCheckBill(bill.UniqueID)
                    }
                // With no bills, no request is sent, and payment stays in whatever state it was in
                // before.
                if (paymentUniqueIDs.isNotEmpty()) {
                    ghabzinoApiServer2.callReportNewCustomBillWalletPaymentPreCheck(
                        BillPaymentRequest(
                            paymentUniqueIDs,
                            if (isFreewayDetailedInquiry) "FreewayTollBillInquiryDetailed" else
                                "FreewayTollBillInquiry",
                            selectedPaymentGatewayId
                        )
                    ) {
                        // A null output is ignored. A non-null output enables payment, is stored
                        // on the fragment for later use and is passed to the caller's callback.
                        success { output ->
                            if (output != null) {
                                enablePayment()
                                this@FreewayTollDetailedResultFragment.walletPreCheckOutput = output
                                walletPreCheckOutput(output)
                            }
                        }
                        // Any failure disables payment, so the user cannot pay with an unchecked
                        // wallet state.
                        failure {
                            disablePayment()
                        }
                    }
                }
                bottomContentViewBinding.apply {
                    // Only the wallet bottom layout has this label. It is shown only when there is
                    // at least one bill to pay.
                    if (this is ResultWalletBottomContentBinding) tvPayBillsFromWallet.show(paymentUniqueIDs.isNotEmpty())
                }
            }
        }
    }
    /**
     * endregion
     */
}
