/*
 * Contract for a store identified by a key: it accepts a value along with an API client and lets
 * callers subscribe with a function.
 */
package unnamed;

public interface KeyedStore {
    StoreKey getKey();

    void put(Object obj, ApiClient apiClient);

    Object subscribe(UnaryFunction function);
}
