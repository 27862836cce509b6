/*
 * Callback contract: report status changes and test whether a status is supported.
 */
package unnamed;

public interface StatusListener {
    void onStatusChanged(StatusSource status, boolean changed);

    boolean canHandle(StatusSource status);
}
