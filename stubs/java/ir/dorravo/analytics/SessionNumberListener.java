package ir.dorravo.analytics;

/**
 * Stand-in for the attribution SDK's session number listener (ir.dorravo, not served).
 */
public interface SessionNumberListener {
    void onReceived(int sessionNumber);
}
