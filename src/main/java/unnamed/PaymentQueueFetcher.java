package unnamed;

import ir.elrira.ghabzino.helper.PaymentQueue$getLastPaymentQueue$$inlined$ayanCall$default$1;
import ir.elrira.ghabzino.ui.activity.MainActivity;

public final class PaymentQueueFetcher {
    public final ApiClient apiServer;
    public long lastQueueId;

    /**
     * Captures the activity's third API server once; getClass fails fast if it is null.
     */
    public PaymentQueueFetcher(MainActivity mainActivity) {
        ApiClient ghabzinoApiServer3 = mainActivity.getGhabzinoApiServer3();
        ghabzinoApiServer3.getClass();
        this.apiServer = ghabzinoApiServer3;
    }

    public final void fetchLastPaymentQueue(OneArgFunction oneArgFunction) {
        ApiCall apiCall = new ApiCall();
        // Success is forwarded to the caller's callback through the dispatcher. The failure and
        // status-change handlers are bound to this same ApiCall.
        apiCall.onSuccess = new CallbackDispatcherApp(27, this, oneArgFunction);
        apiCall.onFailure = new ApiCallCallback(apiCall, 3);
        apiCall.onStatusChange = new ApiCallCallback(apiCall, 4);
        // Sends lastQueueId, which is 0 until assigned.
        QueueInput2 queueInput2 = new QueueInput2(this.lastQueueId);
        ApiClient apiClient = this.apiServer;
        String str = apiClient.baseUrl;
        ApiConfig apiConfig = apiClient.config;
        Thunk thunk = apiClient.tokenSupplier;
        if (thunk != null) {
            String str2 = (String) thunk.invoke();
        }
        apiConfig.getClass();
        apiClient.call(new PaymentQueue$getLastPaymentQueue$$inlined$ayanCall$default$1(), apiCall, "GetLastPaymentQueue", queueInput2, null, true, null, str);
    }
}
