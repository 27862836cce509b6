/*
 * Buys a direct top-up for a phone number from the wallet and shows the result as one row. amount,
 * phoneNumber and operator go into the request, while serviceName, valueShowName and billType only
 * feed the row. All of them must be set before startPayments. Success or failure marks the row,
 * and completion is then reported.
 */
package ir.elrira.ghabzino.ui.fragment.wallet

import ir.elrira.networking.callTopUpDirectPurchaseWallet
import unnamed.BillPaymentData
import unnamed.BillPaymentData.PaymentStatus
import unnamed.MenuEvent
import unnamed.PaymentInput4
import java.util.UUID

class TopUpDirectPurchaseWalletPaymentResultFragment : WalletPaymentResultFragment() {

    var amount = 0L
    var serviceName = ""
    var valueShowName = ""
    var billType: String? = ""
    var phoneNumber = ""
    var operator = ""

    /**
     * Rebuilt from the current fields on each read, so its only entry is at index 0.
     */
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
     * Each var here is public and so already has a JVM setter with this name; the assign names
     * keep these explicit setters from clashing.
     */
    @JvmName("assignAmount")
    fun setAmount(amount: Long) {
        this.amount = amount
    }

    @JvmName("assignBillType")
    fun setBillType(billType: String) {
        this.billType = billType
    }

    @JvmName("assignOperator")
    fun setOperator(operator: String) {
        this.operator = operator
    }

    @JvmName("assignPhoneNumber")
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    @JvmName("assignServiceName")
    fun setServiceName(serviceName: String) {
        this.serviceName = serviceName
    }

    @JvmName("assignValueShowName")
    fun setValueShowName(valueShowName: String) {
        this.valueShowName = valueShowName
    }

    override fun startPayments(handleFailureCallback: (MenuEvent) -> Unit) {
        // One request with a newly generated random UUID string; on failure the row is updated and
        // completion reported before the caller's callback.
        ghabzinoApiServer3.callTopUpDirectPurchaseWallet(
            PaymentInput4(
                amount,
                phoneNumber,
                operator,
                UUID.randomUUID().toString()
            )
        ) {
            animated = false
            enabled = false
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
