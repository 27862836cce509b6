package ir.elrira.ghabzino.helper

import ge.BillToPay
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.networking.addBillToPaymentQueue
import ir.elrira.networking.removeBillListFromPaymentQueue
import md.AyanApi
import md.AyanCallStatus
import te.AddBillRequest
import te.GetQueueRequest
import te.PaymentQueueResponse
import te.PaymentQueueResult
import te.RemoveBillListRequest
import te.RemoveBillListResponse
import te.RemoveBillRequest
import te.RemoveQueueResponse

class PaymentQueue(private val ayanApi: AyanApi) {

    /**
     * Stays 0 until the first queue response arrives, so the first GetLastPaymentQueue call sends
     * 0.
     */
    private var queueId: Long = 0

    constructor(activity: BaseActivity) : this(activity.ghabzinoApiServer3)

    private fun removeBillFromQueue(
        paymentQueue: PaymentQueue,
        billToPay: BillToPay,
        result: (RemoveQueueResponse) -> Unit
    ) {
        paymentQueue.ayanApi.ayanCall<RemoveQueueResponse>(
            AyanCallStatus {
                // The result callback runs only for a RemoveQueueResponse, so callers get no call
                // on any other outcome.
                onResponse {
                    (it.data?.parameters as? RemoveQueueResponse)?.let {
                        result(it)
                    }
                }
            },
            "RemoveFromPaymentQueue",
            RemoveBillRequest(
                billToPay.billID, billToPay.paymentID, paymentQueue.queueId
            )
        )
    }

    private fun removeEndUserFromQueue(
        paymentQueue: PaymentQueue,
        result: (PaymentQueueResult) -> Unit
    ) {
        paymentQueue.ayanApi.ayanCall<Void>(
            AyanCallStatus {
                onResponse {
                    // Reload the queue so the caller gets its state after the removal
                    paymentQueue.getLastPaymentQueue {
                        result(it)
                    }
                }
                onSuccess {
                    callback?.onSuccess(it)
                }
                onError { ayanError ->
                    callback?.onFailure(ayanError)
                }
            },
            "RemoveEndUserPaymentQueue",
            GetQueueRequest(paymentQueue.queueId)
        )
    }

    private fun removeBillListFromQueue(
        paymentQueue: PaymentQueue,
        billsToPay: List<BillToPay>?,
        result: (RemoveBillListResponse) -> Unit
    ) {
        ayanApi.removeBillListFromPaymentQueue(
            RemoveBillListRequest(
                null,
                paymentQueue.queueId,
                billsToPay
            )
        ) {
            // A null response is dropped without calling result.
            it?.let {
                result(it)
            }
        }
    }

    private fun addBillToQueue(
        paymentQueue: PaymentQueue,
        billToPay: BillToPay,
        redirectURL: Long?,
        result: (PaymentQueueResponse) -> Unit
    ) {
        ayanApi.addBillToPaymentQueue(
            AddBillRequest(
                billToPay.billID,
                redirectURL,
                billToPay.paymentID,
                null,
                paymentQueue.queueId
            )
        ) {
            // A null response is dropped without calling result.
            it?.let {
                result(it)
            }
        }
    }

    fun getLastPaymentQueue(onQueueUpdated: (PaymentQueueResult) -> Unit) {
        ayanApi.ayanCall<PaymentQueueResponse>(
            AyanCallStatus {
                // If the parameters are missing or of another type, queueId stays as it was and
                // the callback never runs.
                onResponse {
                    (it.data?.parameters as? PaymentQueueResponse)?.let {
                        // Set before the callback runs, so an operation chained inside it sends
                        // the queue id just returned.
                        queueId = it.queueID
                        onQueueUpdated(it)
                    }
                }
                onSuccess {
                    callback?.onSuccess(it)
                }
                onError { ayanError ->
                    callback?.onFailure(ayanError)
                }
            },
            "GetLastPaymentQueue",
            GetQueueRequest(queueId)
        )
    }

    // Each operation first loads the last queue so that the current queue id is sent
    fun removeFromPaymentQueue(billToPay: BillToPay, onQueueUpdated: (RemoveQueueResponse) -> Unit) {
        // If loading the queue yields no PaymentQueueResponse, the removal request is never sent.
        getLastPaymentQueue {
            removeBillFromQueue(this, billToPay, onQueueUpdated)
        }
    }

    fun removePaymentQueue(onQueueUpdated: (PaymentQueueResult) -> Unit) {
        getLastPaymentQueue {
            // Inside the lambda, this is the PaymentQueue itself, so the reloaded queueId is read
            // when the request is built.
            removeEndUserFromQueue(this, onQueueUpdated)
        }
    }

    fun removeListFromPaymentQueue(
        bills: List<BillToPay>,
        onQueueUpdated: (RemoveBillListResponse) -> Unit
    ) {
        getLastPaymentQueue {
            removeBillListFromQueue(this, bills, onQueueUpdated)
        }
    }

    fun addBillWithIdToQueue(
        billToPay: BillToPay,
        redirectURL: Long?,
        onQueueUpdated: (PaymentQueueResponse) -> Unit
    ) {
        getLastPaymentQueue {
            addBillToQueue(this, billToPay, redirectURL, onQueueUpdated)
        }
    }

}
