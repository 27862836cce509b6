/*
 * Buys a top-up product from the wallet using a purchase key and shows the outcome as a single
 * row. Only amount and purchaseKey are sent. phoneNumber, serviceName, valueShowName and billType
 * shape the row built in paidBills. The setters must be called before startPayments, and any
 * response sets the row's status and then reports the whole run finished.
 */
package ir.elrira.ghabzino.ui.fragment.wallet

import ir.elrira.networking.callTopUpProductPurchaseWallet
import unnamed.BillPaymentData
import unnamed.BillPaymentData.PaymentStatus
import unnamed.MenuEvent
import unnamed.PurchaseRequest
import java.util.UUID

class TopUpProductPurchaseWalletPaymentResultFragment : WalletPaymentResultFragment() {

    private var amount = 0L
    private var serviceName = ""
    private var valueShowName: String = ""
    /**
     * Nullable but starts as an empty string, and setBillType takes only non-null values.
     */
    private var billType: String? = ""
    private var phoneNumber = ""
    private var purchaseKey = ""

    override val paidBills: List<BillPaymentData> get() = arrayListOf(
        BillPaymentData(
            phoneNumber, amount, billType,
            serviceName, null, valueShowName
        )
    )

    private fun handlePayBillByWalletResponse(
        failureMessage: String?,
        paymentStatus: PaymentStatus
    ) {
        paidBills[0].let { paidBill ->
            paidBill.paymentStatus = paymentStatus
            paidBill.failureMessage = failureMessage
            onBillPaymentStatusChanges(paidBill, 0)
        }
        onAllBillsPaymentStatusChanges()
    }

    /**
     * These properties are private, so they get no generated JVM setters and these methods need no
     * renamed JVM names.
     */
    fun setAmount(amount: Long) {
        this.amount = amount
    }

    fun setBillType(billType: String) {
        this.billType = billType
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setPurchaseKey(purchaseKey: String) {
        this.purchaseKey = purchaseKey
    }

    fun setServiceName(serviceName: String) {
        this.serviceName = serviceName
    }

    fun setValueShowName(valueShowName: String) {
        this.valueShowName = valueShowName
    }

    override fun startPayments(handleFailureCallback: (MenuEvent) -> Unit) {
        // Each call to startPayments generates a new random UUID string, so a repeated call sends
        // a different value.
        ghabzinoApiServer3.callTopUpProductPurchaseWallet(
            PurchaseRequest(
                amount,
                purchaseKey,
                UUID.randomUUID().toString()
            )
        ) {
            enabled = false
            animated = false
            onSuccess = {
                handlePayBillByWalletResponse(null, PaymentStatus.SUCCESSFUL)
            }
            onFailure = {
                handlePayBillByWalletResponse(it.failureMessage, PaymentStatus.FAILED)
                handleFailureCallback.invoke(it)
            }
        }
    }
}
