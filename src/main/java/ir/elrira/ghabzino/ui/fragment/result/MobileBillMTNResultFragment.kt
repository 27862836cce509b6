/*
 * Handles paying an Irancell mobile bill once it has been looked up. Whether payment is allowed
 * comes from the looked-up final and mid terms. A wallet pre-check is sent for the amount of the
 * selected cycle, and its result is stored in walletPreCheckOutput. When the button is clicked,
 * the code picks one of three payment paths by the gateway id. Each path prefers the pre-check's
 * totalAmount and uses the plain cycle amount when no pre-check result exists, so the pre-check
 * should run before the click to charge the checked amount.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpDirectPurchaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpDirectPurchaseWalletPaymentResultFragment
import ir.elrira.networking.callTopUpDirectPurchaseWalletPreCheck
import ir.elrira.networking.simpleCallTopUpDirectPurchase
import java.util.UUID
import unnamed.AmountLineInput
import unnamed.BillPaymentInput
import unnamed.BillingSummary
import unnamed.BottomContentBinding
import unnamed.LaunchMode
import unnamed.PurchaseType
import unnamed.SummaryItem
import unnamed.formatAmount
import unnamed.openUrl

class MobileBillMTNResultFragment : MobileBillResultFragment() {
    override var purchaseType: PurchaseType? = PurchaseType.TopUp

    /**
     * Gateways are set up only when the bill is not creditor and at least one term is valid for
     * payment; with no bill data this is false, because isBillCreditor then returns true.
     */
    override val shouldInitPaymentGateways: Boolean
        get() = !this.isBillCreditor() && this.isFinalOrMidTermValidForPayment()

    override val cartIconVisibility: Boolean
        get() = false
    /**
     * Applies the same rule to whether the confirm button starts enabled, while the cart icon is
     * always hidden.
     */
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = !this.isBillCreditor() && this.isFinalOrMidTermValidForPayment()

    override fun onCreate() {
        // The parent runs first, then the payment button is relabelled; if the binding is not a
        // BottomContentBinding, the safe cast leaves the label unchanged.
        super.onCreate()
        (this.bottomContentViewBinding as? BottomContentBinding)?.paymentButton?.titleTv?.text = "پرداخت"
    }

    // Without bill data the bill counts as creditor; otherwise both terms must be creditor.
    private fun isBillCreditor(): Boolean {
        // Example: finalTerm creditor and midTerm null gives false, so the bill still counts as
        // payable.
        return this.communicationBillOutput?.let { it.finalTerm?.isCreditor == true && it.midTerm?.isCreditor == true } ?: true
    }

    private fun isFinalOrMidTermValidForPayment(): Boolean {
        // The elvis operator binds tighter than ||, so each term defaults to false on its own;
        // either valid term is enough, and a null output gives false.
        return this.communicationBillOutput?.finalTerm?.isValidForPayment ?: false || this.communicationBillOutput?.midTerm?.isValidForPayment ?: false
    }

    override fun onCycleSelected(isMidTerm: Boolean) {
        super.onCycleSelected(isMidTerm)
        // When the guard fails, neither the pre-check nor the relabel happens, and the label keeps
        // its previous text.
        if (this.shouldInitPaymentGateways) {
            // Switching cycles repeats the pre-check for the new amount whichever gateway is
            // selected, so the button and the payment carry the picked cycle.
            this.callTopUpDirectPurchaseWalletPreCheck {
                // With no gateway selected the callback is skipped, but the pre-check result is
                // still stored.
                this.selectedPaymentGateway?.let { selectedGateway ->
                    this.callPreCheckCallback(selectedGateway)
                }
            }
            (this.bottomContentViewBinding as? BottomContentBinding)?.paymentButton?.titleTv?.text = "پرداخت " + this.totalPaymentAmount?.formatAmount("ریال")
        }
    }

    override fun callWalletPreCheck(callback: (BillingSummary) -> Unit) {
        // The parent is called first with the same callback, and then this class's pre-check also
        // hands its summary to that callback.
        super.callWalletPreCheck(callback)
        this.callTopUpDirectPurchaseWalletPreCheck { callback(it) }
    }

    private fun callTopUpDirectPurchaseWalletPreCheck(callback: (BillingSummary) -> Unit) {
        val getGhabzinoApiServer2 = this.ghabzinoApiServer2
        // Uses 0 when no cycle is selected and an empty line number when there is no inquiry
        // value; each call sends a fresh random UUID as the trace number.
        val amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L
        val value = this.communicationBillOutput?.inquiry?.value ?: ""
        getGhabzinoApiServer2.callTopUpDirectPurchaseWalletPreCheck(
            BillPaymentInput(Amount = amount, LineNumber = value, Operator = "Irancell", TraceNumber = UUID.randomUUID()
                .toString(), GatewayID = this.selectedPaymentGatewayId)
        ) {
            // A null output is ignored: payment is neither enabled nor disabled, and the old
            // walletPreCheckOutput is kept.
            successCallback = { preCheckOutput ->
                preCheckOutput?.let {
                    this@MobileBillMTNResultFragment.enablePayment()
                    this@MobileBillMTNResultFragment.walletPreCheckOutput = it
                    callback(it)
                }
            }
            // Failure only disables payment; a walletPreCheckOutput from an earlier call stays in
            // place and is still read on click.
            failureCallback = {
                this@MobileBillMTNResultFragment.disablePayment()
            }
        }
    }

    override fun onPaymentBtnClicked() {
        var payIdentifier: String
        var amount: Long
        // An id of -200 takes the wallet path, -100 takes the in-app path, and any other id pays
        // through a link from the server.
        if (this.selectedPaymentGatewayId == -200L) {
            // The event is skipped when coming back from a wallet payment.
            if (!this.returnFromWalletPayment) {
                this.reportGoBankProductEvent(amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L, gateway = "wallet", items = arrayOf("MTN_MBI"), commission = this.walletPreCheckOutput?.feeAmount)
            }
            // shouldChargeWallet decides between paying now and first opening
            // ChargeWalletFragment, which starts at neededCreditAmount (possibly null).
            if (!this.shouldChargeWallet) {

                amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L

                this.start(TopUpDirectPurchaseWalletPaymentResultFragment().apply {
                    this.serviceName = "پرداخت قبض ایرانسل"
                    this.valueShowName = "شماره موبایل:"
                    // Example: with no pre-check output and a selected cycle of 50000, the amount
                    // is 50000.
                    this.amount = this@MobileBillMTNResultFragment.walletPreCheckOutput?.totalAmount ?: amount
                    this.billType = "Mobile"
                    this.phoneNumber = this@MobileBillMTNResultFragment.communicationBillOutput?.inquiry?.value ?: ""
                    this.productEventName = this@MobileBillMTNResultFragment.productEventName
                    this.operator = "Irancell"
                }, null)
            } else {
                this.start(ChargeWalletFragment().apply {
                    this.defaultAmount = this@MobileBillMTNResultFragment.walletPreCheckOutput?.neededCreditAmount
                    this.productEventName = this@MobileBillMTNResultFragment.productEventName
                }, null)
            }
        } else if (this.selectedPaymentGatewayId == -100L) {

            payIdentifier = "InApp"
            this.reportGoBankProductEvent(amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L, gateway = payIdentifier, items = arrayOf("MTN_MBI"), commission = this.walletPreCheckOutput?.feeAmount)
            val mobileNumber = this.communicationBillOutput?.inquiry?.value ?: ""
            amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L
            // The summary shows the cycle amount, while setAmount below prefers the pre-check
            // total, so the two can differ.
            val summaryItems = arrayListOf(
                SummaryItem(key = "محصول", value = "پرداخت قبض ایرانسل"),
                SummaryItem(key = "شماره موبایل", value = this.communicationBillOutput?.inquiry?.value ?: ""),
                SummaryItem(
                    key = "مبلغ",
                    value = this.cycleItems.firstOrNull { it.isSelected }?.amount?.let { itemAmount -> itemAmount.formatAmount("ریال") })
            )
            this.start(TopUpDirectPurchaseInAppPaymentFragment().apply {
                this.paymentInfoTitle = "پرداخت قبض ایرانسل"
                this.setPaymentInfoExtraInfo(summaryItems)
                this.setAmount(this@MobileBillMTNResultFragment.walletPreCheckOutput?.totalAmount ?: amount)
                this.lineNumber = mobileNumber
                // Once the in-app payment finishes, MainFragment is opened with the "callback"
                // argument.
                this.paymentFinished = {
                    MainFragment.open(this@MobileBillMTNResultFragment.mainActivity, "callback", true, false, LaunchMode.NORMAL)
                }
                this.productEventName = this@MobileBillMTNResultFragment.productEventName
            }, null)
        } else {

            // If no cycle is selected, the click does nothing on this path.
            this.cycleItems.firstOrNull { it.isSelected }?.let { cycleItem ->
                val payAmount = this.walletPreCheckOutput?.totalAmount ?: cycleItem.amount
                val mobileNumber = this.communicationBillOutput?.inquiry?.value ?: ""
                this.ghabzinoApiServer2.simpleCallTopUpDirectPurchase(AmountLineInput(Amount = payAmount, LineNumber = mobileNumber)) { mtnPayment ->
                    this.handleVPN {
                        this.reportGoBankProductEvent(amount = this.cycleItems.firstOrNull { it.isSelected }?.amount ?: 0L, gateway = mtnPayment?.paymentLink?.take(20), items = arrayOf("MTN_MBI"), commission = this.walletPreCheckOutput?.feeAmount)
                        mtnPayment?.paymentLink?.let { paymentLink ->
                            paymentLink.openUrl(this.requireActivity(), null)
                        }
                    }
                }
            }
        }
    }
}
