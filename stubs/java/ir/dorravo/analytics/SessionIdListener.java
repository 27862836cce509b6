package ir.dorravo.analytics;

/**
 * Stand-in for the attribution SDK's session id listener (ir.dorravo, not served).
 */
public interface SessionIdListener {
    void onReceived(String sessionId);
}
