/*
 * Pays a list of bill IDs as a single wallet request and shows the outcome as one result row. The
 * setters must run before startPayments, because the request reads billIds and productType when it
 * is sent. The row is built from the display fields when the response arrives. Either response
 * marks the row and then calls onAllBillsPaymentStatusChanges at once.
 */
package ir.elrira.ghabzino.ui.fragment.wallet

import ir.elrira.networking.callReportNewCustomBillWalletPayment
import unnamed.BillPaymentData
import unnamed.BillPaymentData.PaymentStatus
import unnamed.BillsInput
import unnamed.MenuEvent
import unnamed.BillPaymentRequest as PreCheckInput
import java.util.UUID

class FreewayAndMunicipalityWalletPaymentResultFragment : WalletPaymentResultFragment() {

    private var amount = 0L
    private var serviceName = ""
    private var valueShowName = ""
    private var billType: String? = ""
    private var plateNumberString = ""
    private var productType = ""
    private var bills = listOf<String>()
    private var billIds = listOf<PreCheckInput.PreCheckBill>()

    /**
     * This is a one-element list that is built fresh on each read, so index 0 is the only valid
     * position.
     */
    override val paidBills: List<BillPaymentData> get() = arrayListOf(
        BillPaymentData(
            plateNumberString, amount, billType,
            serviceName, null, valueShowName
        )
    )

    private fun handlePayBillByWalletResponse(
        failureMessage: String?,
        paymentStatus: PaymentStatus
    ) {
        // Status and message are set before the base class is told, and completion is then
        // reported right away because there is only one request.
        paidBills[0].let { paidBill ->
            paidBill.paymentStatus = paymentStatus
            paidBill.failureMessage = failureMessage
            onBillPaymentStatusChanges(paidBill, 0)
        }
        onAllBillsPaymentStatusChanges()
    }

    fun setAmount(amount: Long) {
        this.amount = amount
    }

    fun setBillType(billType: String) {
        this.billType = billType
    }

    /**
     * Keeps the raw IDs and also a wrapped copy; ["A", "B"] becomes two PreCheckBill entries, and
     * only the wrapped list goes into the request.
     */
    fun setBills(value: List<String>) {
        billIds = value.map {
            PreCheckInput.PreCheckBill(it)
        }
        this.bills = value
    }

    fun setPlateNumberString(plateNumberString: String) {
        this.plateNumberString = plateNumberString
    }

    fun setProductType(productType: String) {
        this.productType = productType
    }

    fun setServiceName(serviceName: String) {
        this.serviceName = serviceName
    }

    fun setValueShowName(valueShowName: String) {
        this.valueShowName = valueShowName
    }

    override fun startPayments(handleFailureCallback: (MenuEvent) -> Unit) {
        // Sends a newly generated random UUID string with each call. On failure, the row is marked
        // and completion is reported before the caller's callback runs.
        ghabzinoApiServer3.callReportNewCustomBillWalletPayment(
            BillsInput(
                billIds,
                productType,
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
