/*
 * Keeps a client-side handle on the server's payment queue and wraps each queue operation in an
 * asynchronous API call that reports through a callback. Every add or remove operation first calls
 * getLastPaymentQueue. Its success stores the server's queueID in queueId, and only then, inside
 * that callback, is the add or remove request sent with the refreshed id. Callers get results only
 * through their callbacks, and only when the reply is non-null or has the expected type; otherwise
 * the callback is not invoked. Several public methods are aliases that forward to the same chained
 * methods.
 */
package ir.elrira.ghabzino.helper

import ir.elrira.ghabzino.model.api.RemoveListFromPaymentQueueInput
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.networking.addBillToPaymentQueue
import ir.elrira.networking.removeBillListFromPaymentQueue
import unnamed.ApiCall
import unnamed.ApiClient
import unnamed.BillQueueInput as RemoveBillRequest
import unnamed.BillQueueInput3 as AddBillRequest
import unnamed.BillToPay
import unnamed.PaymentQueue as PaymentQueueResponse
import unnamed.PaymentQueue as RemoveBillListResponse
import unnamed.PaymentQueue as RemoveQueueResponse
import unnamed.PaymentQueueBase as PaymentQueueResult
import unnamed.QueueInput
import unnamed.QueueInput as RemoveBillListRequest
import unnamed.QueueInput2 as GetQueueRequest
import unnamed.QueueItem
import unnamed.QueueObject

class PaymentQueue(private val ayanApi: ApiClient) {

    /**
     * Starts at 0, so the first GetLastPaymentQueue request sends 0. Each successful reload
     * overwrites it, and every later request sends the id from the most recent reload.
     */
    private var queueId: Long = 0

    /**
     * Each instance keeps its own queueId, so two instances built from different activities do not
     * share the id.
     */
    constructor(activity: BaseActivity<*>) : this(activity.ghabzinoApiServer3)

    /**
     * Callers pass the enclosing instance as paymentQueue, so its ayanApi and queueId are the ones
     * just refreshed.
     */
    private fun removeBillFromQueue(
        paymentQueue: PaymentQueue,
        billToPay: BillToPay,
        result: (RemoveQueueResponse) -> Unit
    ) {
        paymentQueue.ayanApi.ayanCall<RemoveQueueResponse>(
            ApiCall {
                // A missing payload, or one of another type, ends the call without calling result.
                onSuccess = {
                    (it.response?.parameters as? RemoveQueueResponse)?.let {
                        result(it)
                    }
                }
            },
            "RemoveFromPaymentQueue",
            RemoveBillRequest(
                billToPay.BillID, billToPay.PaymentID, paymentQueue.queueId
            )
        )
    }

    private fun removeEndUserFromQueue(
        paymentQueue: PaymentQueue,
        result: (PaymentQueueResult) -> Unit
    ) {
        // No reply type is read. The success handler reloads the queue instead and hands that
        // fresh state to result, which also updates queueId.
        paymentQueue.ayanApi.ayanCall<Void>(
            ApiCall {
                onSuccess = {
                    // Reload the queue so the caller gets its state after the removal
                    paymentQueue.getLastPaymentQueue {
                        result(it)
                    }
                }
                // On failure result is never called; the error goes only to notifyStart.
                onError = { ayanError ->
                    callbacks?.notifyStart(ayanError)
                }
            },
            "RemoveEndUserPaymentQueue",
            GetQueueRequest(paymentQueue.queueId)
        )
    }

    private fun removeBillListFromQueue(
        paymentQueue: PaymentQueue,
        billsToPay: List<QueueObject>,
        result: (RemoveBillListResponse) -> Unit
    ) {
        // The bill list is sent with the queueId from the preceding reload. A null reply skips
        // result.
        ayanApi.removeBillListFromPaymentQueue(
            RemoveBillListRequest(
                null,
                paymentQueue.queueId,
                billsToPay
            )
        ) {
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
        // redirectURL is passed through unchanged in the request's second slot; the bill's two ids
        // and the current queueId fill the rest.
        ayanApi.addBillToPaymentQueue(
            AddBillRequest(
                billToPay.BillID,
                redirectURL,
                billToPay.PaymentID,
                null,
                paymentQueue.queueId
            )
        ) {
            it?.let {
                result(it)
            }
        }
    }

    /**
     * Reloads the latest queue and stores the returned queueID before calling onQueueUpdated. The
     * callback, and any request it starts, therefore sees the new id.
     */
    fun getLastPaymentQueue(onQueueUpdated: (PaymentQueueResult) -> Unit) {
        ayanApi.ayanCall<PaymentQueueResponse>(
            ApiCall {
                onSuccess = {
                    (it.response?.parameters as? PaymentQueueResponse)?.let {
                        queueId = it.queueID
                        onQueueUpdated(it)
                    }
                }
                onError = { ayanError ->
                    callbacks?.notifyStart(ayanError)
                }
            },
            "GetLastPaymentQueue",
            GetQueueRequest(queueId)
        )
    }

    // Each operation first loads the last queue so that the current queue id is sent
    fun removeFromPaymentQueue(billToPay: BillToPay, onQueueUpdated: (RemoveQueueResponse) -> Unit) {
        // The lambda has no receiver, so this is the enclosing PaymentQueue and the removal reads
        // the queueId just stored.
        getLastPaymentQueue {
            removeBillFromQueue(this, billToPay, onQueueUpdated)
        }
    }

    fun removePaymentQueue(onQueueUpdated: (PaymentQueueResult) -> Unit) {
        getLastPaymentQueue {
            removeEndUserFromQueue(this, onQueueUpdated)
        }
    }

    fun removeListFromPaymentQueue(
        bills: List<QueueObject>,
        onQueueUpdated: (RemoveBillListResponse) -> Unit
    ) {
        getLastPaymentQueue {
            removeBillListFromQueue(this, bills, onQueueUpdated)
        }
    }

    // The older basket removes its selected bills by their ids; no list (no basket list shown) removes nothing
    fun deleteBills(bills: List<ir.elrira.ghabzino.model.api.BillToPay>?, onQueueUpdated: (PaymentQueueResult?) -> Unit) {
        // A null list returns before any request, so onQueueUpdated is never called.
        bills ?: return
        getLastPaymentQueue {
            // Builds the older-model request, with the queueId read after the reload.
            ayanApi.removeBillListFromPaymentQueue(RemoveListFromPaymentQueueInput(bills, queueId)) {
                it?.let(onQueueUpdated)
            }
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

    // The names the screens call: the badge and result screens read the last queue and add bills
    fun fetchLastPaymentQueue(onQueueUpdated: (PaymentQueueResult) -> Unit) =
        getLastPaymentQueue(onQueueUpdated)

    /**
     * The inquiry id takes the redirectURL slot of the add request.
     */
    fun addBill(billToPay: BillToPay, inquiryId: Long?, onQueueUpdated: (PaymentQueueResponse) -> Unit) =
        addBillWithIdToQueue(billToPay, inquiryId, onQueueUpdated)

    // The older result screens' names for adding their bill
    fun add(billToPay: BillToPay, inquiryId: Long?, onQueueUpdated: (PaymentQueueResponse) -> Unit) =
        addBillWithIdToQueue(billToPay, inquiryId, onQueueUpdated)

    // The queue is sent a bill's ids only, so the older bill's ids (no amount) serve
    fun enqueue(billToPay: ir.elrira.ghabzino.model.api.BillToPay, inquiryId: Long?, onQueueUpdated: (PaymentQueueResponse) -> Unit) =
        addBillWithIdToQueue(BillToPay(billToPay.BillID, billToPay.PaymentID, 0L), inquiryId, onQueueUpdated)

    /**
     * Accepts a nullable-parameter callback, though getLastPaymentQueue only ever passes non-null
     * results.
     */
    fun fetch(onQueueUpdated: (PaymentQueueResult?) -> Unit) = getLastPaymentQueue(onQueueUpdated)

    // The cart removes one bill or empties the queue; a bill with no ids to pay removes nothing
    fun removeItem(item: QueueItem, onQueueUpdated: (PaymentQueueResult?) -> Unit) {
        item.billToPay?.let { removeFromPaymentQueue(it, onQueueUpdated) }
    }

    /**
     * Goes through removeEndUserFromQueue, so the callback receives the queue as reloaded after
     * the removal, not the removal's reply.
     */
    fun removeAll(onQueueUpdated: (PaymentQueueResult?) -> Unit) = removePaymentQueue(onQueueUpdated)

    fun addBills(bills: List<QueueObject>, onQueueUpdated: (PaymentQueueResponse) -> Unit) {
        getLastPaymentQueue {
            // Sends the whole list in one AddListToPaymentQueue call with the refreshed queueId.
            // No onError handler is set here, so a failure calls neither onQueueUpdated nor
            // notifyStart.
            ayanApi.ayanCall<PaymentQueueResponse>(
                ApiCall {
                    onSuccess = {
                        (it.response?.parameters as? PaymentQueueResponse)?.let(onQueueUpdated)
                    }
                },
                "AddListToPaymentQueue",
                QueueInput(null, queueId, bills)
            )
        }
    }

}
