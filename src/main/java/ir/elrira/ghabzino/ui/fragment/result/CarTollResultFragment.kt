/*
 * Shows the car toll bills of one inquiry result as a checkable list with a header row. It keeps
 * the bottom total and the wallet pre-check in step with the selection, and starts online payment
 * for the chosen bills. The result is assigned through setCarTollOutputResult and must be in place
 * before onCreate, which reads it to build the list and wire the adapter callbacks. Item clicks,
 * and the adapter's second callback, run the same pre-check routine. On success that routine
 * stores the summary in walletPreCheckOutput and enables payment. Totals are recomputed from the
 * bills' isSelected flags on every read.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import ir.elrira.networking.callReportNewCustomBillWalletPaymentPreCheck
import unnamed.BaseResultBottomContentBinding
import unnamed.Bill2
import unnamed.BillInquiryOutput2
import unnamed.BillPaymentRequest
import unnamed.BillingSummary
import unnamed.HeaderData as HeaderItem
import unnamed.Inquiry
import unnamed.PaymentItem
import unnamed.PaymentItemAdapter
import unnamed.PurchaseType
import ir.elrira.whygoogle.helper.bindText as applyText
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.setupRecyclerView

class CarTollResultFragment : BaseResultMultiViewFragment() {
    /**
     * Source of every row, total and request id; while it is null the list holds only the header
     * and all totals are 0.
     */
    var carTollOutputResult: BillInquiryOutput2? = null
    override var purchaseType: PurchaseType? = PurchaseType.TehranMunicipality

    /**
     * Builds one PreCheckBill per selected bill. With no selection, no request is sent but the
     * payment layout is hidden; with no bills at all, even the layout is left as it was. Failure
     * disables payment and never calls back.
     */
    private fun callReportNewCustomBillWalletPaymentPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
        carTollOutputResult?.bills?.let { list ->
            list.filter { it.isSelected }.map {
                BillPaymentRequest.PreCheckBill(it.UniqueID)
            }.also {
                if (it.isNotEmpty()) {
                    ghabzinoApiServer2.callReportNewCustomBillWalletPaymentPreCheck(
                        BillPaymentRequest(it, "CarTollBillInquiry", selectedPaymentGatewayId)
                    ) {
                        success { output ->
                            output?.let { result ->
                                enablePayment()
                                this@CarTollResultFragment.walletPreCheckOutput = result
                                walletPreCheckOutput(result)
                            }
                        }
                        failure {
                            disablePayment()
                        }
                    }
                }
                (bottomContentViewBinding as? BaseResultBottomContentBinding)?.paymentLayout
                    ?.changeVisibility(it.isNotEmpty())
            }
        }
    }

    /**
     * Runs the base pre-check first, then this fragment's own request, whose summary is forwarded
     * to the same callback.
     */
    override fun callWalletPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
        super.callWalletPreCheck(walletPreCheckOutput)
        callReportNewCustomBillWalletPaymentPreCheck {
            walletPreCheckOutput.invoke(it)
        }
    }

    override val confirmAndContinueBtnText: String get() = "پرداخت"

    override val inquiryHistory: Inquiry? get() = carTollOutputResult?.inquiry

    override val shouldInitPaymentGateways: Boolean get() = true

    override val totalDebtAmount: Long? get() = totalAmount

    override val totalPaymentAmount: Long? get() = totalAmount

    /**
     * Sums itemAmount over selected bills only: bills of 1000 and 2500 with only the second
     * selected give 2500. A null result gives 0.
     */
    private val totalAmount: Long
        get() = carTollOutputResult?.bills?.filter { it.isSelected }?.sumOf { it.itemAmount } ?: 0L

    /**
     * The amount sums the selected bills' Amount field, not itemAmount. An empty selection still
     * makes the call, with no ids and a quantity of 0.
     */
    override fun onConfirmAndContinueBtnClicked() {
        val selectedBills = carTollOutputResult?.bills?.filter { it.isSelected }
        val totalAmount = selectedBills?.sumOf { it.Amount }

        selectedBills?.map { it.UniqueID }?.also { selectedUniqueIds ->
            generalOnlineBillPay(
                gatewayId = selectedPaymentGatewayId,
                ids = selectedUniqueIds,
                inquiryType = "CarTollBillInquiry",
                productEventNameAbbreviation = ProductEventNameAbbreviation.TPTI,
                amount = totalAmount ?: 0L,
                purchaseType = PurchaseType.TehranMunicipality,
                productTitle = "طرح ترافیک",
                quantity = selectedUniqueIds.size,
                billType = "CarToll",
                valueShowNameInWallet = "شماره پلاک:",
                valueInWallet = this.carTollOutputResult?.inquiry?.valueShowName ?: ""
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Enabled only if some bill is not flagged invalid. Three bills with one invalid give 3 !=
        // 1, so it is on; three of three invalid, or no bills, give equal counts, so it is off.
        enableContinueBtn(((carTollOutputResult?.bills?.size ?: 0) != (carTollOutputResult?.bills?.filter { !it.isValidForPayment }?.size
            ?: 0)))
        val validItemsCount = carTollOutputResult?.bills?.filter { it.getFinalValidForPayment() }?.size ?: 0
        val allItemsCount = carTollOutputResult?.bills?.size ?: 0
        // the first row of the list is the selection header
        val list = ArrayList<PaymentItem>()
        // Counts bills passing getFinalValidForPayment against all bills, e.g. 2 of 5. Bills
        // follow from position 1, so adapter positions match list indexes.
        list.add(HeaderItem(validItemsCount, allItemsCount))
        list.addAll(carTollOutputResult?.bills ?: emptyList())

        mainContentViewBinding.let { binding ->
            binding.resultsRv.apply {
                setupRecyclerView()
                // The first callback gets the header's checked state, the second refreshes the
                // total, the third sets the continue button, and the click handler comes last.
                adapter = PaymentItemAdapter(list, { isChecked ->
                    initPaymentGateways()
                    (binding.resultsRv.adapter as? PaymentItemAdapter)?.let { paymentAdapter ->
                        val header = list[0] as? HeaderItem
                        // After selecting or clearing, selectedCount counts only selected items
                        // that pass getFinalValidForPayment.
                        if (isChecked) {
                            paymentAdapter.selectAll()
                        } else {
                            paymentAdapter.clearSelection()
                        }
                        val selectedItems = (binding.resultsRv.adapter as? PaymentItemAdapter)?.getSelectedItems()
                        header?.totalCount = carTollOutputResult?.bills?.size ?: 0
                        header?.selectedCount =
                            selectedItems?.filter { (it as? Bill2)?.getFinalValidForPayment() == true }?.size ?: 0
                        header?.let { paymentAdapter.updateHeader(it) }
                    }
                }, {
                    (binding.resultsRv.adapter as? PaymentItemAdapter)?.let { paymentAdapter ->
                        (bottomContentViewBinding as? BaseResultBottomContentBinding)?.let { bottomBinding ->
                            bottomBinding.totalAmountTv.applyText(
                                formatAmount(paymentAdapter.getSelectedItems().sumOf { it.itemAmount })
                            )
                        }
                        // Only the gateway id -200 repeats the pre-check here, because
                        // shouldInitPaymentGateways is always true. The selected gateway's
                        // callback runs after the summary arrives.
                        if (selectedPaymentGatewayId == -200L && shouldInitPaymentGateways) {
                            callReportNewCustomBillWalletPaymentPreCheck { _ ->
                                selectedPaymentGateway?.let { callPreCheckCallback(it) }
                            }
                        }
                    }
                }, {
                    enableContinueBtn(it)
                }, null, { item, position ->
                    if ((item as? Bill2)?.getFinalValidForPayment() == true) {
                        (binding.resultsRv.adapter as? PaymentItemAdapter)?.let { paymentAdapter ->
                            paymentAdapter.toggleItem(position, (item as Bill2).id)
                            // Clicks on the header or on bills failing getFinalValidForPayment do
                            // nothing. Otherwise the row is toggled before the selection is read
                            // again.
                            val selectedItems = (binding.resultsRv.adapter as? PaymentItemAdapter)?.getSelectedItems()
                            (list[0] as? HeaderItem)?.let { header ->
                                val headerAllItemsCount = header.totalCount
                                // Unlike select-all, this counts every selected item, with no
                                // validity filter.
                                val headerValidItemsCount = selectedItems?.size ?: 0
                                (paymentAdapter.items[0] as? HeaderItem)?.let {
                                    // This writes to the adapter's own item 0. totalCount is
                                    // taken from list[0].
                                    it.totalCount = headerAllItemsCount
                                    it.selectedCount = headerValidItemsCount
                                }
                                // Redraws only row 0, so the header shows the new counts.
                                paymentAdapter.notifyItemChanged(0)
                            }
                            selectedItems?.let { selected ->
                                (bottomContentViewBinding as? BaseResultBottomContentBinding)?.let { bottomBinding ->
                                    bottomBinding.totalAmountTv.applyText(
                                        formatAmount(selected.sumOf { (it as Bill2).itemAmount })
                                    )
                                }
                                // Always true here, so every valid click re-runs the pre-check
                                // with the new selection.
                                if (shouldInitPaymentGateways) {
                                    callReportNewCustomBillWalletPaymentPreCheck { _ ->
                                        selectedPaymentGateway?.let { callPreCheckCallback(it) }
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The var already has a JVM setter named setCarTollOutputResult, so this function gets another
     * JVM name to avoid a clashing signature. Kotlin callers still use its own name.
     */
    @JvmName("assignCarTollOutputResult")
    fun setCarTollOutputResult(carTollOutputResult: BillInquiryOutput2?) {
        this.carTollOutputResult = carTollOutputResult
    }

}
