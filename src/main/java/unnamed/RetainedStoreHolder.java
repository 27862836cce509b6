/*
 * Owns one RetainedStore, created with the holder and never replaced.
 */
package unnamed;

public final class RetainedStoreHolder implements StoreOwner {
    public final RetainedStore store = new RetainedStore();
}
