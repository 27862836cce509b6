/*
 * Holds one NetworkMonitor built with 10, created when the class is first initialised and shared
 * through POOL.
 */
package unnamed;

public abstract class PoolHolder {
    public static final NetworkMonitor POOL = new NetworkMonitor(10);
}
