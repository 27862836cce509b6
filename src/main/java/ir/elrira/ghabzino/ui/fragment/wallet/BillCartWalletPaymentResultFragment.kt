/*
 * Pays a cart of queued bills from the wallet one at a time and reports each outcome to the base
 * result screen. The caller first passes in the queue through setQueueObjects, and startPayments
 * then requests item 0. Each response, success or failure, marks that item and requests the next
 * one, and onAllBillsPaymentStatusChanges fires after the last item. paidBills mirrors
 * queueObjects by position, so an index means the same item in both.
 */
package ir.elrira.ghabzino.ui.fragment.wallet

import ir.elrira.networking.callReportNewWalletPayment
import unnamed.BillInput2
import unnamed.BillPaymentData
import unnamed.BillPaymentData.PaymentStatus
import unnamed.MenuEvent
import unnamed.QueueItem
import java.util.UUID

class BillCartWalletPaymentResultFragment : WalletPaymentResultFragment() {

    var queueObjects: List<QueueItem>? = null

    /**
     * Rebuilt from queueObjects on every read, in queue order; a null queue yields an empty list.
     */
    override val paidBills: List<BillPaymentData> get() = queueObjects?.map {
        // Traffic fine items are shown by their plate number instead of a bill ID
        val isTrafficFinesInquiry = when (it.inquiry?.type) {
            "AggregateTrafficFinesInquiryByPlateNumber",
            "TrafficFinesInquiryByPlateNumberWithImage",
            "TrafficFinesInquiryByPlateNumber",
            "MotorTrafficFinesInquiry",
            "AggregateAllTrafficFinesInquiryByPlateNumber",
            "MotorTrafficFinesInquiryByPlateNumberNoDetail",
            "AggregateMotorTrafficFinesInquiryByPlateNumber",
            "MotorTrafficFinesInquiryByPlateNumber",
            "TrafficFinesInquiryByPlateNumberNoDetail",
            "TrafficFinesInquiry",
            "MotorTrafficFinesInquiryByPlateNumberWithImage" -> true
            else -> false
        }
        // Traffic fines show the inquiry's show name plus a label in the last argument; other
        // items show the bill ID with no label. Missing values fall back to an empty string or 0.
        BillPaymentData(
            if (isTrafficFinesInquiry)
                it.inquiry?.valueShowName ?: ""
            else
                it.bill?.billID ?: "",
            it.bill?.amount ?: 0L,
            it.bill?.billType,
            it.getBillTypeShowName,
            null,
            if (isTrafficFinesInquiry)
                "شماره پلاک:"
            else
                null
        )
    }?.let { ArrayList(it) } ?: ArrayList()

    /**
     * The public var already generates a JVM setter named setQueueObjects, so this method needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("assignQueueObjects")
    fun setQueueObjects(queueObjects: List<QueueItem>?) {
        this.queueObjects = queueObjects
    }

    private fun handlePayBillByWalletResponse(
        index: Int,
        failureMessage: String?,
        paymentStatus: PaymentStatus,
        handleFailureCallback: (MenuEvent) -> Unit
    ) {
        paidBills[index].let { paidBill ->
            paidBill.paymentStatus = paymentStatus
            paidBill.failureMessage = failureMessage
            onBillPaymentStatusChanges(paidBill, index)
        }

        // A failure does not stop the chain: if item 0 of a three-item cart fails, items 1 and 2
        // are still requested.
        val nextIndex = index + 1

        val nextBill = queueObjects?.getOrNull(nextIndex)

        if (nextBill == null)
            onAllBillsPaymentStatusChanges()
        else
            payBillByWallet(nextBill, nextIndex, handleFailureCallback)

    }

    override fun startPayments(handleFailureCallback: (MenuEvent) -> Unit) {
        // An empty or null queue sends nothing, so onAllBillsPaymentStatusChanges is never called
        // in that case.
        queueObjects?.firstOrNull()?.let {
            payBillByWallet(it, 0, handleFailureCallback)
        }
    }

    private fun payBillByWallet(
        queueObj: QueueItem,
        index: Int,
        handleFailureCallback: (MenuEvent) -> Unit
    ) {
        // Each bill's request carries a newly generated random UUID string, and a missing bill or
        // payment ID is sent as an empty string.
        ghabzinoApiServer3.callReportNewWalletPayment(
            BillInput2(
                BillInput2.WalletPaymentBill(
                    queueObj.bill?.billID ?: "",
                    queueObj.bill?.paymentID ?: ""
                ),
                UUID.randomUUID().toString()
            )
        ) {
            animated = false
            enabled = false
            onSuccess = {
                handlePayBillByWalletResponse(index, null, PaymentStatus.SUCCESSFUL, handleFailureCallback)
            }
            // The item is marked and the next payment is requested before the caller's failure
            // callback runs.
            onFailure = {
                handlePayBillByWalletResponse(index, it.failureMessage, PaymentStatus.FAILED, handleFailureCallback)
                handleFailureCallback.invoke(it)
            }
        }
    }

}
