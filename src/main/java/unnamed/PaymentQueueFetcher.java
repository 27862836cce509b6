/*
 * Fetches the latest payment queue through the API client taken from MainActivity. Each fetch
 * sends the last seen queue id in a GetLastPaymentQueue call. On success, the returned queue's id
 * is stored for the next request and the queue is handed to the caller's callback, so repeated
 * calls depend on the stored id.
 */
package unnamed;

import ir.elrira.ghabzino.helper.PaymentQueue$getLastPaymentQueue$$inlined$ayanCall$default$1;
import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ayannetworking.ayanModel.GenericOutput;
import kotlin.jvm.functions.Function1;

public final class PaymentQueueFetcher {
    public final ApiClient apiServer;
    public long lastQueueId;

    public PaymentQueueFetcher(MainActivity mainActivity) {
        ApiClient ghabzinoApiServer3 = mainActivity.getGhabzinoApiServer3();
        // getClass throws NullPointerException if the activity supplies no client.
        ghabzinoApiServer3.getClass();
        this.apiServer = ghabzinoApiServer3;
    }

    public final void fetchLastPaymentQueue(OneArgFunction oneArgFunction) {
        ApiCall apiCall = new ApiCall();
        apiCall.onSuccess = obj2 -> onLastPaymentQueue(oneArgFunction, obj2);
        apiCall.onFailure = new ApiCallCallback(apiCall, 3);
        apiCall.onStatusChange = new ApiCallCallback(apiCall, 4);
        // The first request sends 0, the field's default, because no queue has been seen yet.
        QueueInput2 queueInput2 = new QueueInput2(this.lastQueueId);
        ApiClient apiClient = this.apiServer;
        String str = apiClient.baseUrl;
        ApiConfig apiConfig = apiClient.config;
        Thunk thunk = apiClient.tokenSupplier;
        if (thunk != null) {
            String str2 = (String) thunk.invoke();
        }
        apiConfig.getClass();
        // The request goes to the client's base URL and uses the status and failure callbacks set
        // on apiCall above.
        apiClient.call(new PaymentQueue$getLastPaymentQueue$$inlined$ayanCall$default$1(), apiCall, "GetLastPaymentQueue", queueInput2, null, true, null, str);
    }

    /** The last queue's answer: its id is kept and the queue goes to the caller. */
    private Object onLastPaymentQueue(kotlin.jvm.functions.Function1 oneArgFunction, Object obj2) {
        PaymentQueueFetcher paymentQueueFetcher = this;
        Function1 queueCallback = oneArgFunction;
        ApiResult argumentInfo = (ApiResult) obj2;
        argumentInfo.getClass();
        GenericOutput navParams = argumentInfo.getNavParams();
        // If the output or its parameters are null, the callback is not invoked and lastQueueId
        // stays unchanged.
        if (navParams != null) {
            PaymentQueue paymentQueue = (PaymentQueue) navParams.getParameters();
            if (paymentQueue != null) {
                paymentQueueFetcher.lastQueueId = paymentQueue.getQueueID();
                queueCallback.invoke(paymentQueue);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
