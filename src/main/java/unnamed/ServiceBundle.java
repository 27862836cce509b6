/*
 * Groups a TransactionFetcher, an HttpResponseBody and a CacheValue in one holder whose final
 * fields are set only in the constructor.
 */
package unnamed;

public final class ServiceBundle {
    public final TransactionFetcher apiConfig;
    public final HttpResponseBody store;
    public final CacheValue listener;

    public ServiceBundle(TransactionFetcher apiConfig, HttpResponseBody store, CacheValue listener) {
        this.apiConfig = apiConfig;
        this.store = store;
        this.listener = listener;
    }
}
